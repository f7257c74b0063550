/*
 * A BaseAdapter over a list of TYPE values, where each value names a row layout such as a banner,
 * a grid or a horizontal scroll. getItem returns the entry at a position, and getItemId uses the
 * position itself.
 */
package com.yt.lottery.zixun;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class InformationAdapter extends BaseAdapter {
    private List<TYPE> list ;
    public InformationAdapter(List<TYPE>list){
        this.list = list;
    }
    @Override
    public int getCount() {

        return 0;
    }

    @Override
    public TYPE getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Since the position is the id, an entry's id changes whenever entries before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TYPE type = getItem(position);
        if(type == TYPE.BANNER){
            //为显示banner
        }
        if(type == TYPE.COLUMN){
            //条目为竖直
        }
        if(type == TYPE.ROW){
            //条目为横行
        }
        if(type == TYPE.ROW_SCROLL){
            //条目为横向滚动
        }
        if(type == TYPE.GRID){
            //条目为井字型
        }
        if(type == TYPE.SIMPLE){
            //条目为简单型
        }
        return convertView;
    }

    /**
     * These are the row kinds, one per layout style. getView compares them with ==, which works
     * for enum constants because each has exactly one instance.
     */
    public enum TYPE{
        BANNER,       //显示banner
        ROW,          //横行排列
        ROW_SCROLL,   //横向滚动
        COLUMN,       //竖行排列
        GRID,         //方格型排列
        SIMPLE        //简单型
    }
}
