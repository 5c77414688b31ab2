/*
 * Holds a callback interface for reporting a click on a list item, passing the clicked view and
 * its position.
 */
package com.sysaren.myapplication.listener;

import android.view.View;

/**
 * recycleView的点击监听
 */
public class RecycleViewLisitenter {

   public interface onItemClickLisitenter{

       void onItemClick(View view,int position);
   }

}
