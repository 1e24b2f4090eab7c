package com.peldevia.retrofit;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface of the face service: detects the face in a base64 image and answers its face token.
 */
public interface RetrofitHttpService {

    @POST("rest/2.0/face/v3/detect")
    Call<ResponseBody> postResponse(@Query("access_token") String token, @Body HashMap<String, String> body,
                                    @HeaderMap HashMap<String, String> headers);
}
