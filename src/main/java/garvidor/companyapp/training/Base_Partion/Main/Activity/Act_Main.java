/*
 * Drives the main screen from the presenter's callbacks. onCreate builds a MainPresenter over a
 * Retrofit interface made from the saved API URL, then asks it for the home page and twelve
 * sections in turn. Each section owns one TextView: its wait callback writes the loading text, its
 * remove-wait callback clears it, its answer callback lists the item titles, and both kinds of
 * failure write the load-failed text. Logout goes through the same presenter, disables the button
 * while it waits, and on success clears the saved login and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import garvidor.companyapp.training.BaseModel.Ser_List;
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
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The main screen: loads the home page and every section through MainPresenter, each into its own
 * text view, and logs the user out.
 */
public class Act_Main extends AppCompatActivity implements MainView, UnauthorizedView {
    // How the API knows this app: an Android device, and this project's version.
    private static final int DEVICE_TYPE = 1;
    /**
     * Passed only to getDataHome, as its last argument.
     */
    private static final String PROJECT_VERSION = "1";

    /**
     * Created in onCreate and used by the logout tap and every request after it; onDestroy passes
     * the teardown on to it.
     */
    private MainPresenter mainPresenter;
    /**
     * Supplies the API URL, the token, the uuid and the login state, and is cleared on logout.
     */
    private ClsSharedPreference sharedPreference;
    /**
     * Kept as a field because the logout wait callbacks change its enabled state and label after
     * onCreate has returned.
     */
    private Button btn_logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The preferences must exist before the presenter, since the client is built from the
        // saved API URL.
        sharedPreference = new ClsSharedPreference(this);
        // This activity is passed to the presenter in both view slots, so the section callbacks
        // and the logout callbacks all land here.
        mainPresenter = new MainPresenter(ApiClient.getClient(sharedPreference.getApiUrl()).create(RetrofitApiInterface.class), this, this);

        btn_logout = findViewById(R.id.btn_logout);
        // Only a saved token makes the button visible; without one it keeps whatever visibility
        // the layout gives it.
        if (sharedPreference.isLoggedIn()) {
            btn_logout.setVisibility(View.VISIBLE);
        }
        // The lambda reads the uuid and token when the button is tapped, not now, so it sends
        // whatever login is saved at that moment.
        btn_logout.setOnClickListener(v -> mainPresenter.Logout(sharedPreference.get_uuid(), Global.getDeviceId2(this), Build.MODEL,
                sharedPreference.get_api_token(), DEVICE_TYPE));

        // These defaults are sent to the server if the package lookup below fails.
        String version_name = "";
        int version_code = 0;
        // Looking up this app's own package should succeed; if it throws, the empty name and zero
        // code go out unchanged.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version_name = packageInfo.versionName;
            version_code = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Language and country come from the device locale; for en_US they are en and US.
        Locale locale = Locale.getDefault();
        // The login state goes out as the text true or false, along with the same device id that
        // logout sends.
        mainPresenter.getDataHome(locale.getLanguage(), "0", Global.getDeviceId2(this), locale.getCountry(), DEVICE_TYPE,
                sharedPreference.get_api_token(), String.valueOf(sharedPreference.isLoggedIn()), version_name, version_code, PROJECT_VERSION);
        // Each request below pairs with one group of callbacks further down that writes only to
        // its own TextView, so one section failing leaves the others as they are.
        mainPresenter.getSliders();
        mainPresenter.getBanner();
        mainPresenter.getAd();
        mainPresenter.getCategories();
        mainPresenter.getTeachers();
        mainPresenter.getTrains();
        mainPresenter.getStories();
        mainPresenter.getBlogs();
        mainPresenter.getSpecialOffer();
        mainPresenter.getShopProducts();
        mainPresenter.getFreeFiles();
        mainPresenter.getHashtags();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, while the activity is still intact, and then the base
        // teardown runs.
        mainPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Every id passed here must name a TextView in activity_main, or the cast throws.
     */
    private void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void showLoading(int id) {
        setText(id, getString(R.string.loading));
    }

    private void clear(int id) {
        setText(id, "");
    }

    private void showError(int id) {
        setText(id, getString(R.string.load_failed));
    }

    /**
     * Joins the item titles with line breaks: items A, B and C give three lines A, B, C, and an
     * empty list writes an empty string.
     */
    private void showItems(int id, Ser_List list) {
        StringBuilder titles = new StringBuilder();
        for (Ser_List.Item item : list.data) {
            // A separator goes in only once something has been written, so the text has no leading
            // or trailing newline.
            titles.append(titles.length() == 0 ? "" : "\n").append(item.title);
        }
        setText(id, titles);
    }

    @Override
    public void showWait() {
        // The home group writes to txt_home; each section group below repeats the same pattern on
        // its own view.
        showLoading(R.id.txt_home);
    }

    @Override
    public void removeWait() {
        clear(R.id.txt_home);
    }

    @Override
    public void Responce(Ser_First_Page response) {
        // Ser_First_Page extends Ser_List, so the same title listing serves the home page and
        // every section.
        showItems(R.id.txt_home, response);
    }

    @Override
    public void onServerFailure(Ser_First_Page response) {
        // The server body is ignored, as is the message in onFailure; both paths show the same
        // load-failed text.
        showError(R.id.txt_home);
    }

    @Override
    public void onFailure(String message) {
        showError(R.id.txt_home);
    }

    @Override
    public void blockUser() {
        // Both block notices reuse the home view and replace whatever it held.
        setText(R.id.txt_home, getString(R.string.user_blocked));
    }

    @Override
    public void blockDevice() {
        setText(R.id.txt_home, getString(R.string.device_blocked));
    }

    @Override
    public void showWait_slider() {
        showLoading(R.id.txt_slider);
    }

    @Override
    public void removeWait_slider() {
        clear(R.id.txt_slider);
    }

    @Override
    public void Responce_slider(Ser_Sliders response) {
        showItems(R.id.txt_slider, response);
    }

    @Override
    public void onServerFailure_slider(Ser_Sliders response) {
        showError(R.id.txt_slider);
    }

    @Override
    public void onFailure_slider(String message) {
        showError(R.id.txt_slider);
    }

    @Override
    public void showWait_banner() {
        showLoading(R.id.txt_banner);
    }

    @Override
    public void removeWait_banner() {
        clear(R.id.txt_banner);
    }

    /**
     * Banner, ad and special offer also arrive as Ser_Sliders like the slider, yet each writes
     * only its own view.
     */
    @Override
    public void Responce_banner(Ser_Sliders response) {
        showItems(R.id.txt_banner, response);
    }

    @Override
    public void onServerFailure_banner(Ser_Sliders response) {
        showError(R.id.txt_banner);
    }

    @Override
    public void onFailure_banner(String message) {
        showError(R.id.txt_banner);
    }

    @Override
    public void showWait_ad() {
        showLoading(R.id.txt_ad);
    }

    @Override
    public void removeWait_ad() {
        clear(R.id.txt_ad);
    }

    @Override
    public void Responce_ad(Ser_Sliders response) {
        showItems(R.id.txt_ad, response);
    }

    @Override
    public void onServerFailure_ad(Ser_Sliders response) {
        showError(R.id.txt_ad);
    }

    @Override
    public void onFailure_ad(String message) {
        showError(R.id.txt_ad);
    }

    @Override
    public void showWait_category() {
        showLoading(R.id.txt_category);
    }

    @Override
    public void removeWait_category() {
        clear(R.id.txt_category);
    }

    @Override
    public void Responce_category(Ser_Category response) {
        // Ser_Category comes from the forum package but is still a Ser_List, so showItems accepts
        // it.
        showItems(R.id.txt_category, response);
    }

    @Override
    public void onServerFailure_category(Ser_Category response) {
        showError(R.id.txt_category);
    }

    @Override
    public void onFailure_category(String message) {
        showError(R.id.txt_category);
    }

    @Override
    public void showWait_teacher() {
        showLoading(R.id.txt_teacher);
    }

    @Override
    public void removeWait_teacher() {
        clear(R.id.txt_teacher);
    }

    @Override
    public void Responce_teacher(Ser_Teacher response) {
        showItems(R.id.txt_teacher, response);
    }

    @Override
    public void onServerFailure_teacher(Ser_Teacher response) {
        showError(R.id.txt_teacher);
    }

    @Override
    public void onFailure_teacher(String message) {
        showError(R.id.txt_teacher);
    }

    @Override
    public void showWait_training() {
        showLoading(R.id.txt_training);
    }

    @Override
    public void removeWait_training() {
        clear(R.id.txt_training);
    }

    @Override
    public void Responce_training(Ser_Trainings response) {
        showItems(R.id.txt_training, response);
    }

    @Override
    public void onServerFailure_training(Ser_Trainings response) {
        showError(R.id.txt_training);
    }

    @Override
    public void onFailure_training(String message) {
        showError(R.id.txt_training);
    }

    @Override
    public void showWait_Stories() {
        showLoading(R.id.txt_stories);
    }

    @Override
    public void removeWait_Stories() {
        clear(R.id.txt_stories);
    }

    @Override
    public void Responce_Stories(Ser_Stories response) {
        showItems(R.id.txt_stories, response);
    }

    @Override
    public void onServerFailure_Stories(Ser_Stories response) {
        showError(R.id.txt_stories);
    }

    @Override
    public void onFailure_Stories(String message) {
        showError(R.id.txt_stories);
    }

    @Override
    public void showWait_blog() {
        showLoading(R.id.txt_blog);
    }

    @Override
    public void removeWait_blog() {
        clear(R.id.txt_blog);
    }

    @Override
    public void Responce_blog(Ser_Blogs response) {
        showItems(R.id.txt_blog, response);
    }

    @Override
    public void onServerFailure_blog(Ser_Blogs response) {
        showError(R.id.txt_blog);
    }

    @Override
    public void onFailure_blog(String message) {
        showError(R.id.txt_blog);
    }

    @Override
    public void showWait_special_offer() {
        showLoading(R.id.txt_special_offer);
    }

    @Override
    public void removeWait_special_offer() {
        clear(R.id.txt_special_offer);
    }

    @Override
    public void Responce_special_offer(Ser_Sliders response) {
        showItems(R.id.txt_special_offer, response);
    }

    @Override
    public void onServerFailure_special_offer(Ser_Sliders response) {
        showError(R.id.txt_special_offer);
    }

    @Override
    public void onFailure_special_offer(String message) {
        showError(R.id.txt_special_offer);
    }

    @Override
    public void showWait_shop_product() {
        showLoading(R.id.txt_shop_product);
    }

    @Override
    public void removeWait_shop_product() {
        clear(R.id.txt_shop_product);
    }

    @Override
    public void Responce_shop_product(Ser_Trainings response) {
        // Shop products arrive as Ser_Trainings, the same type as trainings, but fill
        // txt_shop_product.
        showItems(R.id.txt_shop_product, response);
    }

    @Override
    public void onServerFailure_shop_product(Ser_Trainings response) {
        showError(R.id.txt_shop_product);
    }

    @Override
    public void onFailure_shop_product(String message) {
        showError(R.id.txt_shop_product);
    }

    @Override
    public void showWait_free_files() {
        showLoading(R.id.txt_free_files);
    }

    @Override
    public void removeWait_free_files() {
        clear(R.id.txt_free_files);
    }

    @Override
    public void Responce_free_files(Ser_Trainings_Free response) {
        showItems(R.id.txt_free_files, response);
    }

    @Override
    public void onServerFailure_free_files(Ser_Trainings_Free response) {
        showError(R.id.txt_free_files);
    }

    @Override
    public void onFailure_free_files(String message) {
        showError(R.id.txt_free_files);
    }

    @Override
    public void showWait_tag() {
        showLoading(R.id.txt_tag);
    }

    @Override
    public void removeWait_tag() {
        clear(R.id.txt_tag);
    }

    @Override
    public void Responce_tag(Ser_Carets response) {
        showItems(R.id.txt_tag, response);
    }

    @Override
    public void onServerFailure_tag(Ser_Carets response) {
        showError(R.id.txt_tag);
    }

    @Override
    public void onFailure_tag(String message) {
        showError(R.id.txt_tag);
    }

    /**
     * The logout callbacks come from UnauthorizedView, not MainView. Disabling the button keeps a
     * second tap from sending another logout while one is waiting.
     */
    @Override
    public void showWait_logout() {
        btn_logout.setEnabled(false);
        btn_logout.setText(R.string.loading);
    }

    @Override
    public void removeWait_logout() {
        // Re-enables the button and restores its label, so the user can try the logout again.
        btn_logout.setEnabled(true);
        btn_logout.setText(R.string.logout);
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // A logout the server accepts ends through SetLogOut, the same path as any other sign-out.
        SetLogOut();
    }

    @Override
    public void SetLogOut() {
        // The login is cleared before Splash starts, so Splash and the new main screen see the
        // user as logged out; apply updates the in-memory values at once.
        sharedPreference.clearLogin();
        startActivity(new Intent(this, Splash.class));
        // finish removes this screen, so Back cannot return to a main screen built for the old
        // login.
        finish();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        // A server refusal is handled like any other failure; passing null does no harm because
        // onFailure_logout never reads the message.
        onFailure_logout(null);
    }

    @Override
    public void onFailure_logout(String message) {
        // Only a toast appears; the saved login stays, so the user remains signed in.
        Toast.makeText(this, R.string.logout_failed, Toast.LENGTH_LONG).show();
    }
}
