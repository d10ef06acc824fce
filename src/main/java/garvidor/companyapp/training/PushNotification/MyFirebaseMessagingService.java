/*
 * Receives Firebase Cloud Messaging pushes and posts the app's own notification for each one.
 * handleIntent logs the extras and lets the base class dispatch the message. It then cancels the
 * Firebase-tagged status-bar entries, and parseData copies the extras into the shared fields.
 * notif reads those fields to build the notification and picks its tap target from action_type.
 * handleIntent must set context and sharedPreference before notif runs, because several branches
 * read them. Separately, onNewToken sends a refreshed token to the server through Retrofit when an
 * API URL is stored.
 */
package garvidor.companyapp.training.PushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Single.Act_Support_Single;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

import webinar.single.WebinarSingleActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * These fields hold the last parsed message. parseData clears them first, so a key that a
     * message lacks is not taken from an earlier one.
     */
    public String title, body, link = "", actionType, image;
    /**
     * Set to this service in onMessageReceived and handleIntent; notif uses it for its explicit
     * intents and its resources, so it must be set before notif is called.
     */
    public Context context;
    public @Inject
    RetrofitApiInterface retrofitApi;
    /**
     * Taken from the id_push extra, and 0 when that key is absent. notif uses it as both the
     * notification id and the PendingIntent request code, so a push with the same id replaces the
     * earlier one and its tap target.
     */
    public int pushId;

    /**
     * Reached through super.handleIntent. The notification is built in handleIntent instead, so
     * this only logs and records the context.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.i("TAG", "onMessageReceived: ");
        context = this;
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // Created here because a new token can arrive without handleIntent having set the field,
        // and Send_PushToken reads it.
        sharedPreference = new ClsSharedPreference(this);
        // While the stored API URL is empty the token is not sent, and nothing in this class keeps
        // it for a later attempt.
        if (!sharedPreference.getApiUrl().equals("")) {
            Send_PushToken(sharedPreference.get_api_token(), sharedPreference.get_uuid(), token, Global.getDeviceId2(this), Global.getMacAddr(), 0);
        }
    }

    /**
     * Downloads and decodes an image on the calling thread. Any IOException, including a malformed
     * address, yields null, and decodeStream also returns null for data it cannot decode. The
     * connection is disconnected on every path.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(strURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Each value is read only when its key is present. Title and body come from the notification
     * part of the payload, which reaches the intent as gcm.notification.* extras; the rest are
     * custom data keys.
     */
    private void parseData(Bundle bundle) {
        title = body = image = actionType = null;
        link = "";
        pushId = 0;

        if (bundle.containsKey("gcm.notification.title"))
            title = (String) bundle.get("gcm.notification.title");

        if (bundle.containsKey("gcm.notification.body"))
            body = (String) bundle.get("gcm.notification.body");

        if (bundle.containsKey("image"))
            image = (String) bundle.get("image");

        if (bundle.containsKey("action_type"))
            actionType = (String) bundle.get("action_type");

        if (bundle.containsKey("link"))
            link = (String) bundle.get("link");

        // id_push arrives as a string and must be a decimal integer, e.g. "42" gives pushId 42.
        if (bundle.containsKey("id_push"))
            pushId = Integer.parseInt((String) bundle.get("id_push"));

    }

    /**
     * Method removes Firebase notifications from status bar. Normal notifications are not removed.
     */
    private void removeFirebaseOrigianlNotificaitons() {
        // Remove Firebase original message
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) return;
        // getActiveNotifications exists only from API 23, so on older devices this cleanup is
        // skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;

        StatusBarNotification[] notifications = mNotificationManager.getActiveNotifications();
        if (notifications == null) return;
        for (StatusBarNotification notification : notifications) {
            Log.d("FCM StatusBarNon", "tag/id: " + notification.getTag() + " / " + notification.getId());
            // Only notifications tagged by Firebase are cancelled.
            String tag = notification.getTag();
            int id = notification.getId();
            if (tag != null && tag.contains("FCM-Notification"))
                mNotificationManager.cancel(tag, id);
        }
    }

    /**
     * Posts the token together with the stored api token, uuid, device id and MAC address to the
     * base URL kept in preferences, so sharedPreference must already be set. The call is
     * asynchronous and its outcome is only logged, with no retry; onNewToken passes 0 as type.
     */
    public void Send_PushToken(String api_key, String uuid, String push_token, String IEMI, String macadress, int type) {
        Log.i("Send_PushToken: ", push_token);
        ApiClient.getClient(sharedPreference.getApiUrl()).create(RetrofitApiInterface.class)
                .Send_PushTokenService(api_key, uuid, push_token, IEMI, macadress, type, 5)
                .enqueue(new Callback<Ser_User_Update>() {
                    @Override
                    public void onResponse(Call<Ser_User_Update> call, Response<Ser_User_Update> response) {
                        // A missing response body is ignored; a present one only causes the token
                        // to be logged.
                        if (response == null || response.body() == null) {
                        } else {
                            Log.e("faaaal", push_token);
                        }
                    }

                    @Override
                    public void onFailure(Call<Ser_User_Update> call, Throwable t) {
                        Log.e("faaaal", t.toString());
                    }
                });
    }

    /**
     * Created anew in handleIntent and in onNewToken. notif reads it for the login state, and
     * Send_PushToken reads the API URL from it.
     */
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;

    /**
     * Runs for each incoming message intent in a fixed order. It first dispatches to the base
     * class, then removes the notifications that may have produced, and finally posts this app's
     * own notification.
     */
    @Override
    public void handleIntent(Intent intent) {
        Log.d("FCM", "handleIntent");
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Log.d("FCM", "Key: " + key + " Value: " + bundle.get(key));
            }
        }
        super.handleIntent(intent);
        // Runs after super.handleIntent so that anything the base class has just posted for this
        // message is already active and can be cancelled.
        removeFirebaseOrigianlNotificaitons();

        // Without extras there is nothing to parse, so no notification is posted.
        if (bundle == null) {
            return;
        }
        // Must precede notif, which reads only the fields filled here and never the bundle itself.
        parseData(bundle);
        this.context = this;
        sharedPreference = new ClsSharedPreference(this);
        dbAdapter = new DbAdapter(context);
        // Any exception while building or posting is printed and swallowed, so the service keeps
        // running after a message that cannot be shown.
        try {
            notif(pushId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one notification from the parsed fields, chooses its tap action from actionType, and
     * posts it under pushId.
     */
    public void notif(int pushId) {

        // The same text serves as both the channel id and the visible channel name: a fixed prefix
        // plus the app_name string resource.
        String channelId = "اعلان " + context.getResources().getString(R.string.app_name);

        NotificationCompat.Builder mBuilder = null;

        // With an image URL, the picture is downloaded and used as both the large icon and the
        // expanded picture. A failed download gives null, and the notification still shows its
        // title and body.
        if (image == null) {

            mBuilder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_placholder)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setChannelId(channelId);

        } else {

            mBuilder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_placholder)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setChannelId(channelId)
                    .setLargeIcon(getBitmapFromURL(image))
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(image)));

        }

        // Priority, sound and vibration set on the builder take effect below API 26; from API 26
        // on, the channel created below governs how the notification alerts.
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

        // Tapping the notification also removes it.
        mBuilder.setAutoCancel(true);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        mBuilder.setSound(alarmSound);

        // Durations are in milliseconds and alternate off and on, starting with a wait: 1 s pause,
        // 1 s buzz, 1 s pause, 1 s buzz, 1 s pause.
        long[] pattern = {1000, 1000, 1000, 1000, 1000};
        mBuilder.setVibrate(pattern);
        PendingIntent resultPendingIntent;
        Intent intent2 = null;

        // Every branch builds an intent, wraps it with request code pushId, and sets it as the tap
        // action. Action names match case-sensitively, and unknown ones open Splash. The link
        // travels under whichever extra key the target screen reads, such as product_uuid,
        // message_uuid or uuid.
        switch (actionType) {
            case "telegram":
                String telegramLink = link;
                if (!telegramLink.contains("https://")) {
                    telegramLink = "http://telegram.me/" + telegramLink;
                }

                intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink));
                // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the
                // same request code and intent. FLAG_IMMUTABLE stops the firing side from altering
                // the intent, and Android 12 and later require a mutability flag.
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);

                break;

            case "linksite":
                URL url = null;
                String siteLink = link;

                if (!siteLink.startsWith("http://") && !siteLink.startsWith("https://")) {
                    siteLink = "http://" + siteLink;
                }

                try {
                    url = new URL(siteLink);
                } catch (MalformedURLException ignored) {
                    Log.v("myApp", "bad url entered");
                }

                // A malformed link leaves url null; the link is then opened as it was given.
                intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url != null ? url.toString() : siteLink));

                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);
                break;

            case "forum":
                intent2 = new Intent(context, Act_ForumSingle.class);
                intent2.putExtra("message_uuid", link);
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);
                break;
            case "quizList":
                // Quiz and dictionary pushes go through Act_Getpush. It acts only when app_name is
                // "ghane" and then calls the matching Global navigation; for quizSingle the link
                // must be a numeric quiz id.
                intent2 = new Intent(context, Act_Getpush.class);
                intent2.putExtra("action_type", actionType);
                intent2.putExtra("app_name", "ghane");
                intent2.putExtra("link", link);
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);
                break;
            case "quizSingle":

                intent2 = new Intent(context, Act_Getpush.class);
                intent2.putExtra("action_type", actionType);
                intent2.putExtra("app_name", "ghane");
                intent2.putExtra("link", link);
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);
                break;


            case "openapp":

                intent2 = new Intent(context, Splash.class);
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);
                break;
            case "comment":
                // The comment and training types both open the same training screen, with the link
                // passed as product_uuid.
                intent2 = new Intent(context, Act_Training_Single.class);
                intent2.putExtra("product_uuid", link);
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);
                break;
            case "category":
                intent2 = new Intent(context, Act_Category_Single.class);
                intent2.putExtra("product_uuid", link);
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);

                break;
            case "commentshopproduct":

                // This login-only screen falls back to Splash when no user is logged in; message,
                // singlechannel and commentchannelpost follow the same rule.
                if (sharedPreference.isLoggedIn()) {
                    intent2 = new Intent(context, Act_CommentProduct.class);
                    intent2.putExtra("product_uuid", link);
                    resultPendingIntent = PendingIntent.getActivity(
                            this,
                            pushId,
                            intent2,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    mBuilder.setContentIntent(resultPendingIntent);
                } else {
                    intent2 = new Intent(context, Splash.class);
                    resultPendingIntent = PendingIntent.getActivity(
                            this,
                            pushId,
                            intent2,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    mBuilder.setContentIntent(resultPendingIntent);
                }

                break;
            case "dictionary":
                intent2 = new Intent(context, Act_Getpush.class);
                intent2.putExtra("action_type", actionType);
                intent2.putExtra("app_name", "ghane");
                intent2.putExtra("link", link);
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);
                break;
            case "course":
                intent2 = new Intent(context, Act_Course_Single_New.class);
                intent2.putExtra("product_uuid", link);
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);
                break;
            case "blogSingle":
                intent2 = new Intent(context, Act_BlogSingle.class);
                intent2.putExtra("product_uuid", link);
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);

                break;
            case "training":
                intent2 = new Intent(context, Act_Training_Single.class);
                intent2.putExtra("product_uuid", link);
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);
                break;
            case "shopproduct":
                intent2 = new Intent(context, Act_ShopProductSingle.class);
                intent2.putExtra("product_uuid", link);
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);
                break;
            case "discuss":
                intent2 = new Intent(context, Act_DiscussSingle.class);
                intent2.putExtra("message_uuid", link);
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);
                break;

            case "webinarSingle":
                intent2 = new Intent(context, WebinarSingleActivity.class);
                intent2.putExtra("product_uuid", link);
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);
                break;
            case "close":
                intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);
                break;
            case "instagram":
                Uri uri = Uri.parse("http://instagram.com/_u/" + link);
                intent2 = new Intent(Intent.ACTION_VIEW, uri);

                intent2.setPackage("com.instagram.android");

                try {
                    resultPendingIntent = PendingIntent.getActivity(
                            this,
                            pushId,
                            intent2,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    mBuilder.setContentIntent(resultPendingIntent);
                } catch (ActivityNotFoundException e) {
                    intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + link));
                    resultPendingIntent = PendingIntent.getActivity(
                            this,
                            pushId,
                            intent2,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    mBuilder.setContentIntent(resultPendingIntent);
                }
                break;
            case "message":
                if (sharedPreference.isLoggedIn()) {
                    // Opens the message screen with no extras; the link is not passed for this
                    // type.
                    intent2 = new Intent(context, Act_Message.class);
                    resultPendingIntent = PendingIntent.getActivity(
                            this,
                            pushId,
                            intent2,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    mBuilder.setContentIntent(resultPendingIntent);
                } else {
                    intent2 = new Intent(context, Splash.class);
                    resultPendingIntent = PendingIntent.getActivity(
                            this,
                            pushId,
                            intent2,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    mBuilder.setContentIntent(resultPendingIntent);
                }

                break;
            case "singlechannel":
                if (sharedPreference.isLoggedIn()) {
                    intent2 = new Intent(context, Act_ChannelSingle.class);
                    intent2.putExtra("uuid", link);
                    resultPendingIntent = PendingIntent.getActivity(
                            this,
                            pushId,
                            intent2,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    mBuilder.setContentIntent(resultPendingIntent);
                } else {
                    intent2 = new Intent(context, Splash.class);
                    resultPendingIntent = PendingIntent.getActivity(
                            this,
                            pushId,
                            intent2,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    mBuilder.setContentIntent(resultPendingIntent);
                }

                break;
            case "channelSingle":
                // Opens the same screen as singlechannel, but without the login check.
                intent2 = new Intent(context, Act_ChannelSingle.class);
                intent2.putExtra("uuid", link);
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);
                break;
            case "commentchannelpost":
                if (sharedPreference.isLoggedIn()) {
                    intent2 = new Intent(context, Act_ChannelComment.class);
                    intent2.putExtra("messageTitle_uuid", link);
                    resultPendingIntent = PendingIntent.getActivity(
                            this,
                            pushId,
                            intent2,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    mBuilder.setContentIntent(resultPendingIntent);
                } else {
                    intent2 = new Intent(context, Splash.class);
                    resultPendingIntent = PendingIntent.getActivity(
                            this,
                            pushId,
                            intent2,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    mBuilder.setContentIntent(resultPendingIntent);
                }

                break;
            case "singleQuestion":
                // The support question screen receives the link as question_uuid.
                intent2 = new Intent(context, Act_Support_Single.class);
                intent2.putExtra("question_uuid", link);
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);
                break;
            default:
                intent2 = new Intent(context, Splash.class);
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        pushId,
                        intent2,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mBuilder.setContentIntent(resultPendingIntent);
                break;
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating one whose id already exists keeps the
        // importance set earlier, so repeating this on every push leaves existing settings in
        // place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // Posting under pushId replaces any shown notification with the same id. Pushes without
        // id_push all share id 0, so each replaces the previous one.
        notificationManager.notify(pushId, mBuilder.build());
    }
}
