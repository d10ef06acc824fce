/*
 * Declares the calls MainPresenter makes back into the screen, in groups that each follow one
 * request from start to end: a show-wait call, a remove-wait call, an answer call with the parsed
 * list, a failure call that receives the parsed body, and a failure call that receives a message.
 * Act_Main maps each group onto one TextView.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;

/**
 * The main screen as MainPresenter sees it: the home page and each section have their own wait,
 * answer and failure callbacks; a 401 or 409 from any of them blocks the user or the device.
 */
public interface MainView {
    /**
     * The home group, whose answer type is Ser_First_Page.
     */
    void showWait();

    void removeWait();

    void Responce(Ser_First_Page response);

    void onServerFailure(Ser_First_Page response);

    void onFailure(String message);

    /**
     * Act_Main shows both block notices in the home view, not in any section's view.
     */
    void blockUser();

    void blockDevice();

    void showWait_slider();

    void removeWait_slider();

    void Responce_slider(Ser_Sliders response);

    void onServerFailure_slider(Ser_Sliders response);

    void onFailure_slider(String message);

    /**
     * Slider, banner, ad and special offer all answer with Ser_Sliders, yet each has its own
     * callbacks, so their results never mix.
     */
    void showWait_banner();

    void removeWait_banner();

    void Responce_banner(Ser_Sliders response);

    void onServerFailure_banner(Ser_Sliders response);

    void onFailure_banner(String message);

    void showWait_ad();

    void removeWait_ad();

    void Responce_ad(Ser_Sliders response);

    void onServerFailure_ad(Ser_Sliders response);

    void onFailure_ad(String message);

    void showWait_category();

    void removeWait_category();

    /**
     * Categories use the forum package's Ser_Category.
     */
    void Responce_category(Ser_Category response);

    void onServerFailure_category(Ser_Category response);

    void onFailure_category(String message);

    void showWait_teacher();

    void removeWait_teacher();

    void Responce_teacher(Ser_Teacher response);

    void onServerFailure_teacher(Ser_Teacher response);

    void onFailure_teacher(String message);

    void showWait_training();

    void removeWait_training();

    void Responce_training(Ser_Trainings response);

    void onServerFailure_training(Ser_Trainings response);

    void onFailure_training(String message);

    void showWait_Stories();

    void removeWait_Stories();

    void Responce_Stories(Ser_Stories response);

    void onServerFailure_Stories(Ser_Stories response);

    void onFailure_Stories(String message);

    void showWait_blog();

    void removeWait_blog();

    void Responce_blog(Ser_Blogs response);

    void onServerFailure_blog(Ser_Blogs response);

    void onFailure_blog(String message);

    void showWait_special_offer();

    void removeWait_special_offer();

    void Responce_special_offer(Ser_Sliders response);

    void onServerFailure_special_offer(Ser_Sliders response);

    void onFailure_special_offer(String message);

    void showWait_shop_product();

    void removeWait_shop_product();

    /**
     * Shop products answer with Ser_Trainings, the same type as trainings.
     */
    void Responce_shop_product(Ser_Trainings response);

    void onServerFailure_shop_product(Ser_Trainings response);

    void onFailure_shop_product(String message);

    void showWait_free_files();

    void removeWait_free_files();

    void Responce_free_files(Ser_Trainings_Free response);

    void onServerFailure_free_files(Ser_Trainings_Free response);

    void onFailure_free_files(String message);

    void showWait_tag();

    void removeWait_tag();

    /**
     * Tags answer with Ser_Carets.
     */
    void Responce_tag(Ser_Carets response);

    void onServerFailure_tag(Ser_Carets response);

    void onFailure_tag(String message);
}
