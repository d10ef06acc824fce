package garvidor.companyapp.training.Network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * A Retrofit for the API at baseUrl, reading JSON with Gson and answering as RxJava 2 Observables.
     */
    public static Retrofit getClient(String baseUrl) {
        // Builds a new Retrofit on each call. Retrofit's builder throws unless baseUrl ends in
        // '/'.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
