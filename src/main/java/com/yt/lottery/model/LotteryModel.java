package com.yt.lottery.model;

import java.util.List;

/**
 * One page of the news list API.
 */
public class LotteryModel {
    private List<LotteryItemModel> list;

    public List<LotteryItemModel> getList() {
        return list;
    }
}
