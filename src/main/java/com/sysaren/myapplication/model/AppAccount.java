/*
 * Wraps the current AppUser; HttpClientManager reaches it through AppConstant.currAppAccount to
 * fill request headers.
 */
package com.sysaren.myapplication.model;

/**
 *登录用户的信息
 */
public class AppAccount {
    /**
     * 会员帐号
     */
    private AppUser currAppUser;

    public AppUser getCurrAppUser() {
        return currAppUser;
    }

    public void setCurrAppUser(AppUser currAppUser) {
        this.currAppUser = currAppUser;
    }
}
