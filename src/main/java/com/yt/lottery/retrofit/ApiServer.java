/*
 * Declares the news service's Retrofit calls as RxJava Observables: a form-encoded POST for one
 * page of a category's list, a GET for the list with no parameters, and a GET whose full address
 * the caller passes in.
 */
package com.yt.lottery.retrofit;

import com.yt.lottery.model.ConfigModel;
import com.yt.lottery.model.LotteryModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiServer {

    /**
     * 基本的url
     */
    public String BASE_URL = "http://a.lottery-api.example";
    public String CACHE = "GookLuck Cache: ";
    public String CACHE_KEY = "";

    /**
     * 资讯列表
     * @param category_id
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST(BASE_URL+"/api?m=user.news.getList")
    Observable<LotteryModel> getShuangseqiuList(@Field("category_id") int category_id,
                                                @Field("page") int page,
                                                @Field("page_size") int pageSize);

    /**
     * 资讯列表
     * @return
     */
    @GET("http://files.lottery-api.example/api?m=user.news.getList")
    Observable<LotteryModel> getShuangseqiuList();

    /**
     * 配置服务
     * @return
     */
    @GET
    Observable<ConfigModel> getConfigData(@Url String url);

}
