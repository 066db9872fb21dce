/*
 * Orders ModelTransferHistoryTemp items by ascending getIndex: indices 2 and 5 give 2 − 5 = −3, so
 * 2 sorts first.
 */
package com.privevio.quickcash;

import java.util.Comparator;

public class SortByIndexTH implements Comparator<ModelTransferHistoryTemp> {
    @Override
    public int compare(ModelTransferHistoryTemp first, ModelTransferHistoryTemp second) {
        return first.getIndex()-second.getIndex();
    }

    @Override
    public Comparator<ModelTransferHistoryTemp> reversed() {
        return Comparator.super.reversed();
    }
}
