/*
 * Turns an int price into a picker entry whose label is built once, in the constructor, and shown
 * through getPickerViewText.
 */
package com.calranex.catmutual.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class TaskPriceOption implements IPickerViewData {
    private int price;
    private String priceOption;

    public TaskPriceOption(int price) {
        this.price = price;
        // Built by string concatenation; for example, a price of 5 gives the label "5喵币".
        this.priceOption = price + "喵币";
    }

    public int getPrice() {
        return price;
    }

    /**
     * Changes only price. The label keeps the constructor's text unless setPriceOption is also
     * called.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public String getPriceOption() {
        return priceOption;
    }

    public void setPriceOption(String priceOption) {
        this.priceOption = priceOption;
    }

    /**
     * The picker displays this label, not the numeric price.
     */
    @Override
    public String getPickerViewText() {
        return priceOption;
    }
}
