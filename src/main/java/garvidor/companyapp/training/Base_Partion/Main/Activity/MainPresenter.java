/*
 * Fetches sections of a main screen from a REST API through Retrofit and RxJava and hands each
 * result to a view. Each section's load method shows that section's wait indicator, runs the
 * request on the io scheduler, receives the reply on the Android main thread, hides the indicator,
 * and then routes by HTTP status to a success, blocked-user, blocked-device or server-failure
 * callback, or to a failure callback when an error is thrown. All subscriptions share one
 * CompositeDisposable that onDestroy disposes, so the owning screen must call onDestroy when it
 * ends. Logout reports to a second view, and the push-token call reports to none.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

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
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Caches no response data, so every call issues a fresh request. The only state kept between calls
 * is the two views, the API client and the disposable container.
 */
public class MainPresenter {
    /**
     * Receives only the logout outcome. The section loads never call it, even on a 401.
     */
    private UnauthorizedView unauthorizedView;
    /**
     * Target of every section callback, and of blockUser and blockDevice, which all section loads
     * share.
     */
    private MainView mainView;
    /**
     * Each call returns an Observable of the raw Retrofit Response. Because of that wrapper,
     * non-2xx HTTP statuses arrive through onNext with their code instead of as errors through
     * onError.
     */
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Collects every subscription this presenter makes. It is created once and never replaced, so
     * once onDestroy has disposed it, RxJava disposes any later add at once, and that request's
     * further events are not delivered.
     */
    private CompositeDisposable disposable;

    /**
     * The API client and both views must be non-null, because each load calls its view before it
     * subscribes.
     */
    public MainPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView, MainView mainView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        this.mainView = mainView;
        // Created here rather than per call, so one dispose in onDestroy cancels every request
        // started through this instance.
        disposable = new CompositeDisposable();
    }

    /**
     * Loads the home page data. All ten parameters are passed straight through in order, and a
     * fixed string literal is appended as an eleventh argument. The reply uses showWait,
     * removeWait, Responce and onServerFailure, the unsuffixed forms of the callbacks that the
     * section loads use.
     */
    public void getDataHome(String lang, String category_id, String device_id, String country_code, int device_type, String token
            , String user_status, String version_name, int version_code, String project_version) {
        // Runs on the caller's thread before the request starts. removeWait is then called in
        // onNext and onError, which between them cover every reply and every thrown error.
        mainView.showWait();
        // The catch covers only exceptions thrown synchronously while the call is built and
        // subscribed. Failures of the request itself arrive later in onError and never reach this
        // block.
        try {
            // observeOn makes onNext and onError run on the main thread so they can touch views.
            // subscribeOn moves the subscription, and with it the network call, onto the io pool.
            // subscribeOn takes effect wherever it sits in the chain, so placing it after
            // observeOn does not change that.
            retrofitApiInterface.getDataHome(lang, category_id, device_id, country_code, device_type, token, user_status, version_name, version_code, project_version, "1.0.5")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_First_Page>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the handle lets onDestroy cancel this request if the
                            // screen ends before the reply arrives.
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_First_Page> value) {
                            // Hidden before the status check, so the indicator goes away for every
                            // status, including 401 and 409.
                            mainView.removeWait();

                            // Only exactly 200 counts as success. Another 2xx, such as 204, falls
                            // to the final branch with whatever body it carried. For statuses
                            // outside 200 to 299 Retrofit leaves body() null, so a 500 reply, for
                            // example, calls onServerFailure(null).
                            if (value.code() == 200) {
                                mainView.Responce(value.body());
                            } else if (value.code() == 401) {
                                // 401 (unauthorized) and 409 (conflict) skip the section's own
                                // callbacks and go to view methods shared by every load in this
                                // class.
                                mainView.blockUser();
                            } else if (value.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure(value.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait();
                            // Reached for failures that have no HTTP status, such as a lost
                            // connection, a timeout or a body that could not be converted.
                            // getMessage() may be null.
                            mainView.onFailure(e.getMessage());
                        }

                        // Empty because the Retrofit observable emits one Response and then
                        // completes, and onNext has already handled that Response.
                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException exception) {
            // Logs the tag with an empty message and does nothing else. No view callback is made
            // on this path.
            Log.i("numberformat", "");
        }


    }

    /**
     * Same flow as getDataHome but takes no parameters. Results go to the _slider callbacks and
     * are parsed as Ser_Sliders.
     */
    public void getSliders() {
        mainView.showWait_slider();
        try {
            // The literal pair 0, 5 is passed unchanged by every section load except getFreeFiles,
            // which adds a leading 1.
            retrofitApiInterface.Get_Slider(0, 5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> value) {
                            mainView.removeWait_slider();

                            if (value.code() == 200) {
                                mainView.Responce_slider(value.body());
                            } else if (value.code() == 401) {
                                mainView.blockUser();
                            } else if (value.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                // A non-200, non-401, non-409 status lands here. Its body is null
                                // whenever the status is outside 200 to 299.
                                mainView.onServerFailure_slider(value.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_slider();
                            mainView.onFailure_slider(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException exception) {
            Log.i("numberformat", "");
        }


    }

    /**
     * Parses its reply into Ser_Sliders, the same model as getSliders, getAd and getSpecialOffer,
     * so one model shape serves four sections. Only the endpoint and the _banner callbacks differ.
     */
    public void getBanner() {
        mainView.showWait_banner();
        try {
            retrofitApiInterface.Get_Banner(0, 5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Every section load adds to the same container, so the loads can run
                            // at the same time and be cancelled together.
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> value) {
                            mainView.removeWait_banner();

                            if (value.code() == 200) {
                                mainView.Responce_banner(value.body());
                            } else if (value.code() == 401) {
                                // Each concurrent load that gets a 401 or 409 calls blockUser or
                                // blockDevice on its own, so the view can receive the same call
                                // more than once when several loads are started together.
                                mainView.blockUser();
                            } else if (value.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_banner(value.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_banner();
                            mainView.onFailure_banner(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException exception) {
            Log.i("numberformat", "");
        }


    }

    /**
     * Loads the ad section through Get_Ad and reports through the _ad callbacks. Its status
     * routing matches the other section loads.
     */
    public void getAd() {
        mainView.showWait_ad();
        try {
            retrofitApiInterface.Get_Ad(0, 5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> value) {
                            mainView.removeWait_ad();

                            if (value.code() == 200) {
                                mainView.Responce_ad(value.body());
                            } else if (value.code() == 401) {
                                mainView.blockUser();
                            } else if (value.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_ad(value.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_ad();
                            // Only this section's indicator is hidden. The other sections'
                            // indicators depend on their own requests.
                            mainView.onFailure_ad(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException exception) {
            Log.i("numberformat", "");
        }


    }

    /**
     * Loads categories into Ser_Category, a model from the forum package, and reports through the
     * _category callbacks.
     */
    public void getCategories() {
        mainView.showWait_category();
        try {
            retrofitApiInterface.Get_Categories(0, 5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Category>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Category> value) {
                            mainView.removeWait_category();

                            if (value.code() == 200) {
                                mainView.Responce_category(value.body());
                            } else if (value.code() == 401) {
                                mainView.blockUser();
                            } else if (value.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                // A failure here affects only the category section. Other sections
                                // keep whatever their own requests returned.
                                mainView.onServerFailure_category(value.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_category();
                            mainView.onFailure_category(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException exception) {
            Log.i("numberformat", "");
        }


    }

    /**
     * Loads teachers into Ser_Teacher and reports through the _teacher callbacks, using the same
     * fixed arguments as the other sections.
     */
    public void getTeachers() {
        mainView.showWait_teacher();
        try {
            retrofitApiInterface.Get_Teachers(0, 5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Teacher>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Teacher> value) {
                            mainView.removeWait_teacher();

                            if (value.code() == 200) {
                                mainView.Responce_teacher(value.body());
                            } else if (value.code() == 401) {
                                mainView.blockUser();
                            } else if (value.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_teacher(value.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_teacher();
                            // As in the other loads, the view receives only the message string,
                            // not the Throwable, so the error type is not available to it.
                            mainView.onFailure_teacher(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException exception) {
            Log.i("numberformat", "");
        }


    }

    /**
     * Loads trainings into Ser_Trainings, the same model getShopProducts uses, and reports through
     * the _training callbacks.
     */
    public void getTrains() {
        mainView.showWait_training();
        try {
            retrofitApiInterface.Get_Trains(0, 5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Trainings> value) {
                            mainView.removeWait_training();

                            if (value.code() == 200) {
                                mainView.Responce_training(value.body());
                            } else if (value.code() == 401) {
                                mainView.blockUser();
                            } else if (value.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_training(value.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_training();
                            mainView.onFailure_training(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException exception) {
            Log.i("numberformat", "");
        }


    }

    /**
     * Loads stories into Ser_Stories. Its callbacks use the capitalised _Stories suffix, unlike
     * the lower-case suffixes of the other sections.
     */
    public void getStories() {
        mainView.showWait_Stories();
        try {
            retrofitApiInterface.Get_Stories(0, 5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Stories>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Stories> value) {
                            mainView.removeWait_Stories();

                            if (value.code() == 200) {
                                // Passes the parsed body as-is. Any filtering or ordering of the
                                // stories is left to the view.
                                mainView.Responce_Stories(value.body());
                            } else if (value.code() == 401) {
                                mainView.blockUser();
                            } else if (value.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_Stories(value.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_Stories();
                            mainView.onFailure_Stories(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException exception) {
            Log.i("numberformat", "");
        }


    }

    /**
     * Loads blog entries into Ser_Blogs and reports through the _blog callbacks.
     */
    public void getBlogs() {
        mainView.showWait_blog();
        try {
            retrofitApiInterface.Get_Blogs(0, 5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Blogs>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Blogs> value) {
                            mainView.removeWait_blog();

                            if (value.code() == 200) {
                                mainView.Responce_blog(value.body());
                            } else if (value.code() == 401) {
                                mainView.blockUser();
                            } else if (value.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_blog(value.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_blog();
                            mainView.onFailure_blog(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException exception) {
            Log.i("numberformat", "");
        }


    }

    /**
     * Loads the special offer section, parsed as Ser_Sliders like the slider, banner and ad
     * sections, and reports through the _special_offer callbacks.
     */
    public void getSpecialOffer() {
        mainView.showWait_special_offer();
        try {
            retrofitApiInterface.Get_Special_Offer(0, 5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> value) {
                            mainView.removeWait_special_offer();

                            if (value.code() == 200) {
                                mainView.Responce_special_offer(value.body());
                            } else if (value.code() == 401) {
                                mainView.blockUser();
                            } else if (value.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_special_offer(value.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_special_offer();
                            mainView.onFailure_special_offer(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException exception) {
            Log.i("numberformat", "");
        }


    }

    /**
     * Loads shop products but parses them as Ser_Trainings. Any change to that model therefore
     * affects both this section and getTrains.
     */
    public void getShopProducts() {
        mainView.showWait_shop_product();
        try {
            retrofitApiInterface.Get_ShopProducts(0, 5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Trainings> value) {
                            mainView.removeWait_shop_product();

                            if (value.code() == 200) {
                                mainView.Responce_shop_product(value.body());
                            } else if (value.code() == 401) {
                                mainView.blockUser();
                            } else if (value.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_shop_product(value.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_shop_product();
                            mainView.onFailure_shop_product(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException exception) {
            Log.i("numberformat", "");
        }


    }

    /**
     * Loads free files into Ser_Trainings_Free. It is the only section load that passes three
     * fixed integers, 1, 0 and 5, to its endpoint.
     */
    public void getFreeFiles() {
        mainView.showWait_free_files();
        try {
            retrofitApiInterface.Get_Free_Files(1, 0, 5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings_Free>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Trainings_Free> value) {
                            mainView.removeWait_free_files();

                            if (value.code() == 200) {
                                mainView.Responce_free_files(value.body());
                            } else if (value.code() == 401) {
                                mainView.blockUser();
                            } else if (value.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_free_files(value.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_free_files();
                            mainView.onFailure_free_files(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException exception) {
            Log.i("numberformat", "");
        }


    }

    /**
     * Loads hashtags through Get_HashTags into Ser_Carets and reports through the _tag callbacks.
     */
    public void getHashtags() {
        mainView.showWait_tag();
        try {
            retrofitApiInterface.Get_HashTags(0, 5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Carets>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Carets> value) {
                            mainView.removeWait_tag();

                            if (value.code() == 200) {
                                mainView.Responce_tag(value.body());
                            } else if (value.code() == 401) {
                                mainView.blockUser();
                            } else if (value.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_tag(value.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_tag();
                            mainView.onFailure_tag(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException exception) {
            Log.i("numberformat", "");
        }


    }

    /**
     * Sends a logout for the given user and device with a fixed trailing 5 and reports to
     * unauthorizedView instead of mainView. There is no try/catch here, so an exception thrown
     * while building the call reaches the caller.
     */
    public void Logout(String user_id, String device_id, String device_name, String token, int device_type) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(user_id, device_id, device_name, token, device_type, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new Observer<Response<Ser_Status_Change>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable.add(d);
                            }

                            @Override
                            public void onNext(Response<Ser_Status_Change> value) {
                                // Hidden first, so the logout indicator clears for every status.
                                unauthorizedView.removeWait_logout();
                                // Success here is 201, not the 200 the section loads expect. A 200
                                // reply to logout therefore goes to onServerFailure_logout.
                                if (value.code() == 201) {
                                    unauthorizedView.Responce_logout(value.body());
                                } else if (value.code() == 401) {
                                    // A 401 goes to SetLogOut instead of a failure callback. There
                                    // is no 409 branch here, so a 409 reaches
                                    // onServerFailure_logout.
                                    unauthorizedView.SetLogOut();
                                } else {
                                    unauthorizedView.onServerFailure_logout(value.body());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                unauthorizedView.removeWait_logout();
                                // Network or conversion failures are reported with the exception
                                // message, which may be null.
                                unauthorizedView.onFailure_logout(e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        }
                );

    }


    /**
     * Sends the push token without any view feedback: no wait indicator is shown, and replies and
     * errors are both ignored. device_type is a String here, although Logout and getDataHome take
     * an int.
     */
    public void Send_PushToken(String user_id, String device_id, String device_type, String tokenfcm, String language, int tokenId) {
        retrofitApiInterface.Send_PushToken(user_id, device_id, device_type, tokenfcm, language, tokenId, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new Observer<Response<Ser_User_Update>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Still added to the container, so onDestroy can cancel this
                                // request while it is in flight.
                                disposable.add(d);
                            }

                            // Every status, success or not, is discarded.
                            @Override
                            public void onNext(Response<Ser_User_Update> value) {
                            }

                            // Because this Observer supplies onError, RxJava delivers the error
                            // here instead of to its global error handler, and the error is then
                            // dropped.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {

                            }
                        }
                );

    }


    /**
     * Must be called when the owning screen ends. It cancels every tracked request so no callback
     * reaches a destroyed view. The container stays disposed afterwards, so any request started
     * later is disposed as soon as it subscribes.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
