/*
 * Runs once per launch and then closes. ClsSharedPreference supplies both the saved URL and the
 * login state. open_link turns the type_link text into a screen class and the extra key under
 * which that screen reads the id.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Single.Act_Support_Single;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

import webinar.single.WebinarSingleActivity;

/**
 * The launcher: saves the default API URL when none is saved, opens the main screen and, when a
 * push handed on a type_link and value_link, the screen that type names.
 */
public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClsSharedPreference sharedPreference = new ClsSharedPreference(this);
        // A URL saved earlier is kept; the string resource is written only while getApiUrl returns
        // empty, which seeds it on the first launch.
        if (sharedPreference.getApiUrl().equals("")) {
            sharedPreference.setApiUrl(getString(R.string.api_url));
        }
        // Started before any linked screen, so a linked screen is started last and opens above it.
        startActivity(new Intent(this, Act_Main.class));

        String type_link = getIntent().getStringExtra("type_link");
        // A switch on a null String throws, so launches without a type_link skip open_link;
        // value_link may still be null and is passed on as it is.
        if (type_link != null) {
            open_link(type_link, getIntent().getStringExtra("value_link"), sharedPreference.isLoggedIn());
        }
        // The splash closes in every case, after the screens have been asked to start.
        finish();
    }

    /**
     * The same screens as the push service's switch; those that need an account open only when the
     * user is logged in.
     */
    private void open_link(String type_link, String value_link, boolean loggedIn) {
        // Stays null for an unknown type_link, or for a login-only link when no login is saved,
        // and then nothing opens.
        Class<?> screen = null;
        // Default key for the cases that set none: comment, training, category,
        // commentshopproduct, course, blogSingle, shopproduct, webinarSingle and message.
        String extra = "product_uuid";

        switch (type_link) {
            case "forum":
                screen = Act_ForumSingle.class;
                extra = "message_uuid";
                break;
            // comment falls through to training, so both open the training screen.
            case "comment":
            case "training":
                screen = Act_Training_Single.class;
                break;
            case "category":
                screen = Act_Category_Single.class;
                break;
            case "commentshopproduct":
                // Needs a login; without one the screen is left null.
                screen = loggedIn ? Act_CommentProduct.class : null;
                break;
            case "course":
                screen = Act_Course_Single_New.class;
                break;
            case "blogSingle":
                screen = Act_BlogSingle.class;
                break;
            case "shopproduct":
                screen = Act_ShopProductSingle.class;
                break;
            case "discuss":
                screen = Act_DiscussSingle.class;
                extra = "message_uuid";
                break;
            case "webinarSingle":
                screen = WebinarSingleActivity.class;
                break;
            case "message":
                screen = loggedIn ? Act_Message.class : null;
                break;
            // singlechannel and channelSingle open the same screen under the same uuid key, but
            // only singlechannel needs a login; the key is set either way and is used only if a
            // screen was picked.
            case "singlechannel":
                screen = loggedIn ? Act_ChannelSingle.class : null;
                extra = "uuid";
                break;
            case "channelSingle":
                screen = Act_ChannelSingle.class;
                extra = "uuid";
                break;
            case "commentchannelpost":
                screen = loggedIn ? Act_ChannelComment.class : null;
                extra = "messageTitle_uuid";
                break;
            case "singleQuestion":
                screen = Act_Support_Single.class;
                extra = "question_uuid";
                break;
        }

        // For example, type_link forum with value_link abc opens Act_ForumSingle with message_uuid
        // set to abc.
        if (screen != null) {
            startActivity(new Intent(this, screen).putExtra(extra, value_link));
        }
    }
}
