/*
 * Retrofit turns each method here into an HTTP request against the base URL given to
 * ApiClient.getClient: the GET methods put their arguments in the query string, and the three POST
 * methods send them as a URL-encoded form in parameter order. Every method except
 * Send_PushTokenService returns an RxJava 2 Observable of the whole Response, so callers get the
 * status code and the parsed body even when the status is not 2xx, and get an error only when no
 * answer arrives. Send_PushTokenService returns a plain Call, which does nothing until the caller
 * executes or enqueues it.
 */
package garvidor.companyapp.training.Network;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;

/**
 * The company's API: each section takes the offset and count of the items it wants.
 */
public interface RetrofitApiInterface {

    /**
     * Unlike the section calls, home sends the device, user token, user status and app version
     * with each request. device_type and version_code go as numbers and the rest as strings.
     */
    @GET("home")
    Observable<Response<Ser_First_Page>> getDataHome(@Query("lang") String lang, @Query("category_id") String category_id,
            @Query("device_id") String device_id, @Query("country_code") String country_code, @Query("device_type") int device_type,
            @Query("token") String token, @Query("user_status") String user_status, @Query("version_name") String version_name,
            @Query("version_code") int version_code, @Query("project_version") String project_version, @Query("api_version") String api_version);

    /**
     * Slider, banner, ad and special_offer answers all parse into Ser_Sliders, so one model has to
     * fit all four bodies.
     */
    @GET("slider")
    Observable<Response<Ser_Sliders>> Get_Slider(@Query("offset") int offset, @Query("count") int count);

    @GET("banner")
    Observable<Response<Ser_Sliders>> Get_Banner(@Query("offset") int offset, @Query("count") int count);

    @GET("ad")
    Observable<Response<Ser_Sliders>> Get_Ad(@Query("offset") int offset, @Query("count") int count);

    @GET("categories")
    Observable<Response<Ser_Category>> Get_Categories(@Query("offset") int offset, @Query("count") int count);

    @GET("teachers")
    Observable<Response<Ser_Teacher>> Get_Teachers(@Query("offset") int offset, @Query("count") int count);

    /**
     * trainings and shop_products (below) share the Ser_Trainings body type.
     */
    @GET("trainings")
    Observable<Response<Ser_Trainings>> Get_Trains(@Query("offset") int offset, @Query("count") int count);

    @GET("stories")
    Observable<Response<Ser_Stories>> Get_Stories(@Query("offset") int offset, @Query("count") int count);

    @GET("blogs")
    Observable<Response<Ser_Blogs>> Get_Blogs(@Query("offset") int offset, @Query("count") int count);

    @GET("special_offer")
    Observable<Response<Ser_Sliders>> Get_Special_Offer(@Query("offset") int offset, @Query("count") int count);

    @GET("shop_products")
    Observable<Response<Ser_Trainings>> Get_ShopProducts(@Query("offset") int offset, @Query("count") int count);

    /**
     * free_files is the only section call with an extra type filter, sent ahead of offset and
     * count.
     */
    @GET("free_files")
    Observable<Response<Ser_Trainings_Free>> Get_Free_Files(@Query("type") int type, @Query("offset") int offset, @Query("count") int count);

    @GET("hashtags")
    Observable<Response<Ser_Carets>> Get_HashTags(@Query("offset") int offset, @Query("count") int count);

    /**
     * The form fields are written in this parameter order. Here device_type is an int, while
     * Send_PushToken sends it as a String.
     */
    @FormUrlEncoded
    @POST("logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("user_id") String user_id, @Field("device_id") String device_id,
            @Field("device_name") String device_name, @Field("token") String token, @Field("device_type") int device_type,
            @Field("app_type") int app_type);

    /**
     * Fields appear in the body in this order. For example, Send_PushToken("u1", "d1", "1",
     * "fcm-token", "en", 3) with app_type 5 gives
     * user_id=u1&device_id=d1&device_type=1&token_fcm=fcm-token&language=en&token_id=3&app_type=5,
     * as MainScreenTest checks.
     */
    @FormUrlEncoded
    @POST("push_token")
    Observable<Response<Ser_User_Update>> Send_PushToken(@Field("user_id") String user_id, @Field("device_id") String device_id,
            @Field("device_type") String device_type, @Field("token_fcm") String tokenfcm, @Field("language") String language,
            @Field("token_id") int tokenId, @Field("app_type") int app_type);

    @FormUrlEncoded
    @POST("push_token_service")
    Call<Ser_User_Update> Send_PushTokenService(@Field("api_token") String api_key, @Field("uuid") String uuid,
            @Field("push_token") String push_token, @Field("device_id") String IEMI, @Field("mac_address") String macadress,
            @Field("type") int type, @Field("app_type") int app_type);
}
