package com.privevio.quickcash;

import java.util.Comparator;

public class SortByIndexTH implements Comparator<ModelTransferHistoryTemp> {
    @Override
    public int compare(ModelTransferHistoryTemp innerCLass, ModelTransferHistoryTemp t1) {
        return innerCLass.getIndex()-t1.getIndex();
    }

    @Override
    public Comparator<ModelTransferHistoryTemp> reversed() {
        return Comparator.super.reversed();
    }
}
