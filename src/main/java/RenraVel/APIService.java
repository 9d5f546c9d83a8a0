/*
 * Declares the Retrofit HTTP calls the app makes, each returning an unexecuted Call whose response
 * body is turned into the named model or a list of models. Most methods carry absolute URLs in
 * their annotations, so they reach those hosts whatever base URL the client was built with.
 * Form-encoded POSTs send their parameters as body fields, while GETs send them as query
 * parameters.
 */
package RenraVel;

import com.BraroTia.objects.BookIndex;
import com.BraroTia.objects.Interstitial;
import com.BraroTia.objects.Novel_Model_Main;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIService {


    /**
     * Posts action, type and pkg as form fields and expects a list of Novel_Model_Main in reply.
     */
    @FormUrlEncoded
    @POST("http://host-one.example/vendor/admin/our_other_apps/our_other_apps_process.php")
    Call<ArrayList<Novel_Model_Main>> GetExitAd(@Field("action") String action,
                                                         @Field("type") String type,

                                                         @Field("pkg") String pkg);



    /**
     * The caller passes the full address at call time, and action is added to it as a query
     * parameter.
     */
    @GET
    Call<ArrayList<BookIndex>> getNewBabyNames(@Url String url,
                                               @Query("action") String action);

    /**
     * The os argument is sent under the field name app_id, alongside a base_64 field.
     */
    @FormUrlEncoded
    @POST("https://www.apps-publisher.example/admin/apps/app_verify.php")
    Call<Novel_Model_Main> verifyApp(@Field("app_id") String os,
                                     @Field("base_64") String base64);



    /**
     * Sends five form fields and parses the reply as a list of Interstitial entries.
     */
    @FormUrlEncoded
    @POST ("https://www.apps-publisher.example/admin/our_other_apps/our_other_apps_process.php")
    Call<ArrayList<Interstitial>> GetInterstitialAd(@Field("data") String data,

                                                    @Field("pkg") String pkg,
                                                    @Field("lang") String lang,
                                                    @Field("company") String company,
                                                    @Field("content") String content);




    @GET ("http://host-one.example/vendor/admin/IslamicNames/islamic_names.php?")
    Call<ArrayList<BookIndex>> GetBabyNamesData (@Query("action") String action);




}
