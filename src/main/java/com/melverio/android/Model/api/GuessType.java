/*
 * Enumerates four guess modes. Each constructor fills its list of options as label and value
 * pairs. Callers set selectedIndex and then read getSelectedValue. getOptionLabels gives the
 * labels in option order for display. GT_Self has no options. The int fields are public and
 * mutable on shared enum constants, so a value set by one caller is seen by all.
 */
package com.melverio.android.Model.api;

import java.util.ArrayList;

public enum GuessType {
    GT_Self("GT_Self"),
    GT_Batch("GT_Batch"),
    GT_EndNumber("GT_EndNumber"),
    GT_Random("GT_Random");

    public int defaultIndex;
    /**
     * Each entry is an Object[] of two elements: a String label, then its value, a BatchType or an
     * Integer.
     */
    private ArrayList options = new ArrayList();
    public String label;
    public int selectedIndex;
    public int tag;

    private GuessType(String label) {
        this.label = label;
        // Compares by reference. This matches because each constant passes a string literal, and
        // equal literals are interned to one object.
        if (this.label != "GT_Self") {
            if (this.label == "GT_Batch") {
                this.options.add(new Object[]{"选择所有单数", BatchType.single_batch});
                this.options.add(new Object[]{"选择所有双数", BatchType.double_batch});
                this.options.add(new Object[]{"选择所有大数", BatchType.big_batch});
                this.options.add(new Object[]{"选择所有小数", BatchType.small_batch});
                this.options.add(new Object[]{"选择尾数 > ", BatchType.endNumber_batch});
            } else if (this.label == "GT_EndNumber") {
                // End-number options map to the digits 0 to 9 in order, so index 3 yields 3.
                this.options.add(new Object[]{"尾数0", Integer.valueOf(0)});
                this.options.add(new Object[]{"尾数1", Integer.valueOf(1)});
                this.options.add(new Object[]{"尾数2", Integer.valueOf(2)});
                this.options.add(new Object[]{"尾数3", Integer.valueOf(3)});
                this.options.add(new Object[]{"尾数4", Integer.valueOf(4)});
                this.options.add(new Object[]{"尾数5", Integer.valueOf(5)});
                this.options.add(new Object[]{"尾数6", Integer.valueOf(6)});
                this.options.add(new Object[]{"尾数7", Integer.valueOf(7)});
                this.options.add(new Object[]{"尾数8", Integer.valueOf(8)});
                this.options.add(new Object[]{"尾数9", Integer.valueOf(9)});
            } else if (this.label == "GT_Random") {
                // Random options map to counts, so index 4 yields 100 and index 6 yields 1000.
                this.options.add(new Object[]{"10个", Integer.valueOf(10)});
                this.options.add(new Object[]{"20个", Integer.valueOf(20)});
                this.options.add(new Object[]{"30个", Integer.valueOf(30)});
                this.options.add(new Object[]{"50个", Integer.valueOf(50)});
                this.options.add(new Object[]{"100个", Integer.valueOf(100)});
                this.options.add(new Object[]{"200个", Integer.valueOf(200)});
                this.options.add(new Object[]{"1000个", Integer.valueOf(1000)});
            }
        }
    }

    public final ArrayList getOptionLabels() {
        ArrayList labels = new ArrayList();
        int i;
        for (i = 0; i < this.options.size(); i++) {
            // Takes element 0, the label, of each pair.
            labels.add((String) ((Object[]) this.options.get(i))[0]);
        }
        return labels;
    }

    public final Object getSelectedValue() {
        // selectedIndex starts at 0. For GT_Self, whose list is empty, the get call throws
        // IndexOutOfBoundsException.
        return ((Object[]) this.options.get(this.selectedIndex))[1];
    }
}
