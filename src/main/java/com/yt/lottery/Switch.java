/*
 * Holds static settings for the home screen: which tab is selected first, which tabs are shown,
 * whether a menu is shown, and a pool of web page entries. Each entry is a Bean that bundles a
 * title, top and bottom margins, a URL and an icon resource. The private Bean constants are
 * candidates, and the public firstWeb to fifthWeb fields choose which of them back the web tabs.
 * These public fields are static and not final, so reassigning one changes the choice for the
 * whole process.
 */
package com.yt.lottery;

import java.util.HashSet;
import java.util.Set;

/**
 * 用于管理各项开关并设置默认值
 */

public class Switch {

    /**
     * NEWS is also in the set that getShowTabs returns, so the default selection is a tab that is
     * shown.
     */
    public static Tab defaultSelect = Tab.NEWS ;//默认首页卡片
    /**
     * Arguments run title, marginTop, marginBottom, url, icon; here marginTop is -50 and
     * marginBottom is 0. Margins are stored as given, negatives included, and nothing here
     * converts units.
     */
    private static Bean 综合比分 = new Bean("赛事",-50,0,"http://mlive.jiang.com/live", R.mipmap.icon_match);
    private static Bean 足球比分 = new Bean("足球",-90,0,"http://mlive.jiang.com/live", R.mipmap.icon_match);
    private static Bean 篮球比分 = new Bean("篮球",-50,0,"http://mlive.jiang.com/live/basketball", R.mipmap.icon_match);
    private static Bean 热门比分 = new Bean("热门",-90,0,"http://mlive.jiang.com/live/hot", R.mipmap.icon_match);
    private static Bean 胜负彩 = new Bean("胜负彩",-90,0,"http://mlive.jiang.com/live/zucai", R.mipmap.icon_match);
    private static Bean 北单 = new Bean("北单",-90,0,"http://mlive.jiang.com/live/beidan", R.mipmap.icon_match);

    private static Bean 开奖 = new Bean("开奖",-70, -70,"http://m.yuecp.net/#type=url&p=kj/index.html", R.mipmap.icon_publish);
    private static Bean 新疆时时彩开奖 = new Bean("开奖",-50, 0,"http://m.500.com/info/kaijiang/moreexpect/xjssc/?0_ala_h5xiaomi&ref=mibrowsergs&back=true", R.mipmap.icon_publish);
    private static Bean 地方开奖 = new Bean("开奖",-70, -70,"http://m.500.com/info/kaijiang/dflottery/", R.mipmap.icon_publish);
    private static Bean 高频开奖 = new Bean("开奖",-90, -70,"http://m.500.com/info/kaijiang/gplottery/", R.mipmap.icon_publish);
    
    private static Bean 分析 = new Bean("分析",-70,-70,"https://m.yuecp.net/index.html#type=url&p=news/index.html", R.mipmap.icon_analy);
    private static Bean 趋势 = new Bean("趋势",-70,-70,"http://m.yuecp.net/chart/index.htm", R.mipmap.icon_qushi);
    private static Bean 趋势2= new Bean("趋势",-70,-70,"http://m.500.com/datachart/",R.mipmap.icon_qushi);
    private static Bean 走势 = new Bean("趋势",-50,-70,"http://lotto.sina.cn/trend/#/", R.mipmap.icon_qushi);
    private static Bean 新疆时时彩走势= new Bean("趋势",-50, 0,"http://m.500.com/datachart/xjssc/zx/jb.html",R.mipmap.icon_qushi);

    private static Bean 赛事 = new Bean("赛事",-48,0,"http://5.9188.com/jcbf/?flag=wks", R.mipmap.icon_match);
    private static Bean 资讯 = new Bean("首页",-48,0,"http://5.9188.com/jcbf/?flag=wks", R.mipmap.icon_news);
    private static Bean 课堂 = new Bean("课堂",-48,0,"http://5.9188.com/jcbf/?flag=wks", R.mipmap.icon_analy);
    private static Bean 设置 = new Bean("设置",-48,0,"http://5.9188.com/jcbf/?flag=wks", R.mipmap.icon_mine);

    /**
     * Each slot points at one constant above, so switching a slot to another constant swaps title,
     * URL, margins and icon together. Static fields are initialized in textual order, so these
     * slots must stay below the constants they reference.
     */
    public static Bean firstWeb = 开奖 ;
    public static Bean secondWeb = 课堂 ;
    public static Bean thirdWeb = 走势 ;
    public static Bean fourthWeb = 设置 ;


    /**
     * Builds a new HashSet on every call, so callers may change it without affecting later calls,
     * and it has no iteration order. It holds exactly NEWS, FIRSTWEB, SECONDWEB, THIRDWEB and
     * MINE; FOURTHWEB and FIFTHWEB are left out even though fourthWeb and fifthWeb are assigned.
     */
    public static Set<Tab> getShowTabs (){
        Set<Tab> tabs = new HashSet<>() ;
        tabs.add(Tab.NEWS);
        tabs.add(Tab.FIRSTWEB);
        tabs.add(Tab.SECONDWEB);
        tabs.add(Tab.THIRDWEB);
        tabs.add(Tab.MINE) ;
        return tabs ;
    }

    /**
     * Always returns false; nothing else is consulted.
     */
    public static boolean isShowMenu(){
        return false ;
    }

    /**
     * Declaration order puts THIRDWEB before SECONDWEB, so ordinal() values do not follow the
     * first-to-fifth numbering.
     */
    public enum Tab{
        NEWS,FIRSTWEB,THIRDWEB,SECONDWEB, MINE,NOTE,COMMUNITY,FOURTHWEB,CHAT,FIFTHWEB
    }

    /**
     * Declared below the enum but still receives a non-null value, because 综合比分 was initialized
     * earlier in textual order.
     */
    public static Bean fifthWeb = 综合比分 ;

    /**
     * Has no setters, so its values are fixed once constructed.
     */
    public static class Bean{

        private String title;//标题
        private String url;//地址
        private int marginTop ;//上边界
        private int marginBottom;//底边界
        private int icon ;//图标

        /**
         * Parameter order differs from field order. Swapping marginTop and marginBottom at a call
         * site still compiles, because both are int.
         */
        public Bean(String title,int marginTop,int marginBottom,String url,int icon){
            this.icon = icon ;
            this.title = title ;
            this.url = url ;
            this.marginBottom = marginBottom ;
            this.marginTop = marginTop ;
        }
        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public int getIcon() {
            return icon;
        }
    }
}
