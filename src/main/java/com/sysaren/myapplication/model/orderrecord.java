/*
 * Plain holder for one bill entry: order id and time, start and end address, description, goods
 * count and final price, all as text.
 */
package com.sysaren.myapplication.model;

/**
 * 账单中的一条订单记录. Field names are the capitalised JSON keys, as in OrderDeatils.
 */
public class orderrecord {
    /**
     * Field names keep their capitals to match the keys by name. Renaming one to camel case would
     * leave it null under a mapper that matches field names.
     */
    private String OrderID;
    private String OrderTime;
    private String StartAddress;
    private String EndAddress;
    private String Descriptions;
    private String GoodsNum;
    /**
     * Kept as text; no arithmetic or formatting happens in this class.
     */
    private String FinalPrice;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        // The parameter and the field differ in case, so no this. prefix is needed.
        OrderID = orderID;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public String getStartAddress() {
        return StartAddress;
    }

    public void setStartAddress(String startAddress) {
        StartAddress = startAddress;
    }

    public String getEndAddress() {
        return EndAddress;
    }

    public void setEndAddress(String endAddress) {
        EndAddress = endAddress;
    }

    public String getDescriptions() {
        return Descriptions;
    }

    public void setDescriptions(String descriptions) {
        Descriptions = descriptions;
    }

    public String getGoodsNum() {
        return GoodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        GoodsNum = goodsNum;
    }

    public String getFinalPrice() {
        return FinalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        FinalPrice = finalPrice;
    }
}
