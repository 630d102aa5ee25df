/*
 * Builds a storage-cleaning menu with seven rows: the WhatsApp, download, Facebook and messenger
 * folders, plus large video, image and audio files. Each row switches to a calculating state while
 * its background task runs. It then shows a "free up" size, or hides itself when the result is
 * zero or empty. Its button opens Show_all_Files with an OPTIONTYPE tag and a total size. onResume
 * refreshes the internal and SD storage bars and rebuilds only the row whose AfterDeleteFiles flag
 * is set. A native ad slot is filled from Facebook or AdMob, sharing cached ads and busy flags
 * through static fields, with at most one fallback to the other network per request.
 */
package com.renbeza.spacecleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.add.com.AdMobNativeAds;
import com.add.com.AdUtility;
import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telterio.applock.KillAllActivity;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.settings.SplashScreen;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity for the clean-space menu; it also receives Facebook native ad callbacks itself, which
 * is why it is set as the listener on every Facebook ad it loads or reuses.
 */
public class Menu_CleanSpace extends AppCompatActivity implements NativeAdListener {

    /**
     * Set to the running instance in onCreate so code elsewhere can reach this screen; it keeps
     * pointing at the last created instance.
     */
    public static Menu_CleanSpace menu_cleanSpace;
    /**
     * Root views of the seven included row layouts; each contains a child with id slider that
     * holds the row's texts, icon, spinner and button.
     */
    View whatsapp_View, large_video_View, large_Audio_View, large_image_View,
            Download_View, Fcaebook_View, Messanger_View;


    /**
     * Byte totals from the last folder-size result of each folder row, read when its button is
     * clicked so the launched screen gets the most recent figure.
     */
    long totalWhatsappsize, TotalFcaebookSize, Totaldownloafilesize, TotalMessangerSize;
    LinearLayout topds_area;
    WhatsappImage whatsappImage;
    /**
     * Lists of large files found by the three large-file tasks, replaced whenever a task reports;
     * public and static so other screens can read the same results.
     */
    public static ArrayList<Clean_File_data> largeImageList = null;
    public static ArrayList<Clean_File_data> largeAudioList = null;
    public static ArrayList<Clean_File_data> largeVideoList = null;
    ImageView LodingImage;

    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;
    RelativeLayout nativeaddrelativelayout_long;
    FrameLayout admobadlayout;
    /**
     * True while an AdMob request started here is outstanding; fb_nativeddload refuses to start a
     * Facebook load while it is set.
     */
    public static boolean IsAdmobAds = false;
    /**
     * True while a Facebook load is outstanding; it blocks a fresh AdMob request in the first
     * branch of LoadNativeAdsAdmob and is cleared on load or error.
     */
    public static boolean IsFacebook = false;

    /**
     * Permits exactly one cross-network fallback per callNativeAds call: the first failure on
     * either network consumes it and tries the other, and a second failure stops there.
     */
    static boolean IscallOneTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, because every row builder and the
        // ad code look up views from it.
        setContentView(R.layout.menu_clean_layout);

        menu_cleanSpace = this;

        KillAllActivity.kill_activity(menu_cleanSpace);
        // Only used to zero the shared large-file size totals below, so that each large-file row
        // starts counting from nothing.
        whatsappImage = new WhatsappImage();

        whatsappImage.LargeAudioSize = 0;
        whatsappImage.LargeImageSize = 0;
        whatsappImage.LargeVideoSize = 0;

        // Fresh empty lists so that readers never see results from a previous instance before the
        // new tasks report.
        largeImageList = new ArrayList<>();
        largeVideoList = new ArrayList<>();
        largeAudioList = new ArrayList<>();

        ImageView backbutton = findViewById(R.id.backbutton);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Ad area starts with both provider containers hidden and the loading image showing;
        // whichever ad arrives first swaps the loading image out.
        nativeaddrelativelayout_long = findViewById(R.id.nativeaddlay);
        nativeaddrelativelayout_long.setVisibility(View.VISIBLE);

        admobadlayout = findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage = findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);

        // Ads are requested only when a network is available; otherwise the loading image stays in
        // the ad area.
        if (Rate_Share_Moreapps.isNetworkAvaliable(this, false)) {
            callNativeAds();

        }
        // Each row builder starts its own background task, so the seven rows fill in independently
        // and in no fixed order.
        actiobar();
        LargeVideo();
        LargeImage();
        LargeAudio();
        Downloadfile();
        FaceBookfile();
        Messangerfile();
        whatsappClean();

    }


    /**
     * Builds the WhatsApp media row: hides it if the folder is missing, otherwise measures the
     * folder and shows the size or hides the row on zero.
     */
    private void whatsappClean() {

        whatsapp_View = findViewById(R.id.whatsappfile);
        RelativeLayout slider = whatsapp_View.findViewById(R.id.slider);
        RelativeLayout row = findViewById(R.id.f1);

        // The size task is still started when the folder does not exist; the row is already
        // hidden, and a zero result would hide it again.
        if (!WhatsappImage.whatsappFiles.exists()) {
            row.setVisibility(View.GONE);
        }

        final TextView handel_butonText = slider.findViewById(R.id.Handle);
        final MaterialRippleLayout handle_button = slider.findViewById(R.id.ripple);
        TextView folderNameText = slider.findViewById(R.id.foldername);
        final TextView uptext = slider.findViewById(R.id.upertext);
        final TextView bottomtext = slider.findViewById(R.id.bottomtext);
        ImageView fileIcon = slider.findViewById(R.id.fileicon);
        final ProgressBarCircularIndeterminate loading = slider.findViewById(R.id.progressBarCircularIndetermininate);

        folderNameText.setText(getResources().getString(R.string.WhatsApp_Media));
        bottomtext.setText(getResources().getString(R.string.CleanMediatosavespace));
        fileIcon.setImageResource(R.drawable.clwhatsapp);

        // Folder size task for the WhatsApp path. Ontick puts the row in its calculating state and
        // onRecived delivers the total in bytes.
        new FolderSizeAsyncTask(WhatsappImage.whatsappFiles.getPath()) {

            @Override
            public void onRecived(Long size) {
                // Kept in a field, not read from the callback later, because the click handler
                // needs it after this callback has returned.
                totalWhatsappsize = size;
                if (size != 0) {

                    TextVisible_Invisible(true, uptext, bottomtext, loading, handle_button, handel_butonText);

                    // Shows the free-up label followed by the formatted size, with the size part
                    // styled by textsize's non-bold-first branch.
                    uptext.setText(textsize(getResources().getString(R.string.Free_Up),
                            "" + WhatsappImage.format_long(size, getApplicationContext()), false));
                } else {
                    row.setVisibility(View.GONE);
                }

            }

            @Override
            public void Ontick() {
                TextVisible_Invisible(false, uptext, bottomtext, loading, handle_button, handel_butonText);
            }

        }.execute();

        // Opens the file list for WhatsApp media; the size extra is read at click time, so it
        // reflects the latest completed measurement.
        handle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Menu_CleanSpace.this, Show_all_Files.class);
                intent.putExtra("OPTIONTYPE", "WhatsApp");
                intent.putExtra("TotalFileSize", totalWhatsappsize);
                startActivity(intent);

            }
        });

    }

    /**
     * Builds the large-video row. It zeroes the shared video total and list, then runs the
     * large-video task and displays WhatsappImage.LargeVideoSize once the list arrives.
     */
    private void LargeVideo() {

        // Written through the instance but read as WhatsappImage.LargeVideoSize below, so this
        // zeroes the same shared total the callback and click handler use.
        whatsappImage.LargeVideoSize = 0;
        largeVideoList = new ArrayList<>();

        large_video_View = findViewById(R.id.largevideo);
        RelativeLayout slider = large_video_View.findViewById(R.id.slider);
        RelativeLayout row = findViewById(R.id.f2);
        final TextView handel_butonText = slider.findViewById(R.id.Handle);
        final MaterialRippleLayout handle_button = slider.findViewById(R.id.ripple);
        TextView folderNameText = slider.findViewById(R.id.foldername);
        final TextView uptext = slider.findViewById(R.id.upertext);
        final TextView bottomtext = slider.findViewById(R.id.bottomtext);
        ImageView fileIcon = slider.findViewById(R.id.fileicon);
        final ProgressBarCircularIndeterminate loading = slider.findViewById(R.id.progressBarCircularIndetermininate);

        // Task reports the list of large videos; an empty list hides the row, a non-empty one
        // shows the shared total.
        new LargeVideoFileAsyncTask(getApplicationContext()) {


            @Override
            public void onRecived(ArrayList<Clean_File_data> list) {

                // Stored in the static field so other screens see the list from this run, even if
                // it is empty.
                largeVideoList = list;
                if (list.size() != 0) {

                    TextVisible_Invisible(true, uptext, bottomtext, loading, handle_button, handel_butonText);

                    // The displayed figure comes from the shared static total, not from summing
                    // the list here.
                    uptext.setText(textsize(getResources().getString(R.string.Free_Up),
                            "" + WhatsappImage.format_long(WhatsappImage.LargeVideoSize, getApplicationContext()), false));

                } else {
                    row.setVisibility(View.GONE);
                }

            }

            @Override
            public void Ontick() {
                TextVisible_Invisible(false, uptext, bottomtext, loading, handle_button, handel_butonText);
            }

        }.execute();

        // Labels and icon are set right after the task is started; they do not depend on its
        // result.
        folderNameText.setText(getResources().getString(R.string.LargeVideosFiles));
        bottomtext.setText(getResources().getString(R.string.CleanVideostosavespace));
        fileIcon.setImageResource(R.drawable.clvideo);

        handle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Menu_CleanSpace.this, Show_all_Files.class);
                // Show_all_Files tells the categories apart by this OPTIONTYPE string, so it must
                // stay exactly as written, including its spelling.
                intent.putExtra("OPTIONTYPE", "LargevVideo");
                intent.putExtra("TotalFileSize", WhatsappImage.LargeVideoSize);
                startActivity(intent);

            }
        });

    }

    /**
     * Builds the large-image row with the same pattern as the video row, using
     * WhatsappImage.LargeImageSize and largeImageList.
     */
    private void LargeImage() {

        whatsappImage.LargeImageSize = 0;
        largeImageList = new ArrayList<>();

        large_image_View = findViewById(R.id.largeimage);
        RelativeLayout slider = large_image_View.findViewById(R.id.slider);
        RelativeLayout row = findViewById(R.id.f3);
        final TextView handel_butonText = slider.findViewById(R.id.Handle);
        final MaterialRippleLayout handle_button = slider.findViewById(R.id.ripple);
        TextView folderNameText = slider.findViewById(R.id.foldername);
        final TextView uptext = slider.findViewById(R.id.upertext);
        final TextView bottomtext = slider.findViewById(R.id.bottomtext);
        ImageView fileIcon = slider.findViewById(R.id.fileicon);
        final ProgressBarCircularIndeterminate loading = slider.findViewById(R.id.progressBarCircularIndetermininate);

        new LargeImageFileAsyncTask(getApplicationContext()) {
            @Override
            public void onRecived(ArrayList<Clean_File_data> list) {
                largeImageList = list;
                if (list.size() != 0) {
                    // The text is set before the row becomes visible; the result is the same as in
                    // the video row, which makes the row visible first.
                    uptext.setText(textsize(getResources().getString(R.string.Free_Up),
                            "" + WhatsappImage.format_long(WhatsappImage.LargeImageSize, getApplicationContext()), false));
                    TextVisible_Invisible(true, uptext, bottomtext, loading, handle_button, handel_butonText);

                } else {
                    row.setVisibility(View.GONE);
                }
            }

            @Override
            public void Ontick() {
                TextVisible_Invisible(false, uptext, bottomtext, loading, handle_button, handel_butonText);
            }

        }.execute();

        folderNameText.setText(getResources().getString(R.string.LargeImagesFiles));
        bottomtext.setText(getResources().getString(R.string.CleanImagestosavespace));
        fileIcon.setImageResource(R.drawable.climage);

        handle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Menu_CleanSpace.this, Show_all_Files.class);
                intent.putExtra("OPTIONTYPE", "LargeImage");
                // Passes the shared image total as read at click time, so a later rebuild from
                // onResume changes what the next click sends.
                intent.putExtra("TotalFileSize", WhatsappImage.LargeImageSize);
                startActivity(intent);

            }
        });

    }

    /**
     * Builds the large-audio row with the same pattern, using WhatsappImage.LargeAudioSize and
     * largeAudioList.
     */
    private void LargeAudio() {

        whatsappImage.LargeAudioSize = 0;
        largeAudioList = new ArrayList<>();

        large_Audio_View = findViewById(R.id.largeAudio);
        RelativeLayout slider = large_Audio_View.findViewById(R.id.slider);
        RelativeLayout row = findViewById(R.id.f4);
        final TextView handel_butonText = slider.findViewById(R.id.Handle);
        final MaterialRippleLayout handle_button = slider.findViewById(R.id.ripple);
        TextView folderNameText = slider.findViewById(R.id.foldername);
        final TextView uptext = slider.findViewById(R.id.upertext);
        final TextView bottomtext = slider.findViewById(R.id.bottomtext);
        ImageView fileIcon = slider.findViewById(R.id.fileicon);
        final ProgressBarCircularIndeterminate loading = slider.findViewById(R.id.progressBarCircularIndetermininate);

        new LargeAudioFileAsyncTask(getApplicationContext()) {
            @Override
            public void onRecived(ArrayList<Clean_File_data> list) {
                largeAudioList = list;
                if (list.size() != 0) {
                    uptext.setText(textsize(getResources().getString(R.string.Free_Up),
                            "" + WhatsappImage.format_long(WhatsappImage.LargeAudioSize, getApplicationContext()), false));
                    TextVisible_Invisible(true, uptext, bottomtext, loading, handle_button, handel_butonText);
                } else {
                    row.setVisibility(View.GONE);
                }
            }

            @Override
            public void Ontick() {
                TextVisible_Invisible(false, uptext, bottomtext, loading, handle_button, handel_butonText);
            }

        }.execute();

        folderNameText.setText(getResources().getString(R.string.LargeAudioFiles));
        bottomtext.setText(getResources().getString(R.string.CleanAudiotosavespace));
        fileIcon.setImageResource(R.drawable.claudio);

        handle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Menu_CleanSpace.this, Show_all_Files.class);
                intent.putExtra("OPTIONTYPE", "LargeAudio");
                // The audio total is read from the shared static field at click time rather than
                // from the list.
                intent.putExtra("TotalFileSize", WhatsappImage.LargeAudioSize);
                startActivity(intent);


            }
        });

    }

    /**
     * Builds the download folder row: hidden when the folder is missing, otherwise measured with
     * FolderSizeAsyncTask.
     */
    private void Downloadfile() {

        Download_View = findViewById(R.id.downloadFiles);
        RelativeLayout slider = Download_View.findViewById(R.id.slider);
        RelativeLayout row = findViewById(R.id.f5);
        if (!WhatsappImage.downloadfile.exists()) {
            row.setVisibility(View.GONE);
        }
        final TextView handel_butonText = slider.findViewById(R.id.Handle);
        final MaterialRippleLayout handle_button = slider.findViewById(R.id.ripple);
        TextView folderNameText = slider.findViewById(R.id.foldername);
        final TextView uptext = slider.findViewById(R.id.upertext);
        final TextView bottomtext = slider.findViewById(R.id.bottomtext);
        ImageView fileIcon = slider.findViewById(R.id.fileicon);
        final ProgressBarCircularIndeterminate loading = slider.findViewById(R.id.progressBarCircularIndetermininate);

        folderNameText.setText(getResources().getString(R.string.Download));
        bottomtext.setText(getResources().getString(R.string.CleanDownloadtosavespace));
        fileIcon.setImageResource(R.drawable.cldownload);


        new FolderSizeAsyncTask(WhatsappImage.downloadfile.getPath()) {
            @Override
            public void onRecived(Long size) {
                // Remembered for the click handler below; a zero result also hides the row.
                Totaldownloafilesize = size;

                if (size != 0) {
                    TextVisible_Invisible(true, uptext, bottomtext, loading, handle_button, handel_butonText);
                    uptext.setText(textsize(getResources().getString(R.string.Free_Up),
                            "" + WhatsappImage.format_long(size, getApplicationContext()), false));
                } else {
                    row.setVisibility(View.GONE);
                }


            }

            @Override
            public void Ontick() {
                TextVisible_Invisible(false, uptext, bottomtext, loading, handle_button, handel_butonText);
            }

        }.execute();

        handle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Menu_CleanSpace.this, Show_all_Files.class);
                // OPTIONTYPE value the file list uses to select the download category.
                intent.putExtra("OPTIONTYPE", "DownloadFiles");
                intent.putExtra("TotalFileSize", Totaldownloafilesize);
                startActivity(intent);


            }
        });

    }

    /**
     * Builds the Facebook folder row in the same way, keeping the measured total in
     * TotalFcaebookSize for the click handler.
     */
    private void FaceBookfile() {
        Fcaebook_View = findViewById(R.id.facebookfiles);
        RelativeLayout slider = Fcaebook_View.findViewById(R.id.slider);
        RelativeLayout row = findViewById(R.id.f6);
        if (!WhatsappImage.facebookfile.exists()) {
            row.setVisibility(View.GONE);
        }
        final TextView handel_butonText = slider.findViewById(R.id.Handle);
        final MaterialRippleLayout handle_button = slider.findViewById(R.id.ripple);
        TextView folderNameText = slider.findViewById(R.id.foldername);
        final TextView uptext = slider.findViewById(R.id.upertext);
        final TextView bottomtext = slider.findViewById(R.id.bottomtext);
        ImageView fileIcon = slider.findViewById(R.id.fileicon);
        final ProgressBarCircularIndeterminate loading = slider.findViewById(R.id.progressBarCircularIndetermininate);

        folderNameText.setText(getResources().getString(R.string.Facebook));
        bottomtext.setText(getResources().getString(R.string.Cleanfacebooktosavespace));
        fileIcon.setImageResource(R.drawable.clfacebook);

        new FolderSizeAsyncTask(WhatsappImage.facebookfile.getPath()) {
            @Override
            public void onRecived(Long size) {
                // Stored before the zero check, so a later click passes 0 if the folder turned out
                // empty; with a zero size the row is already hidden.
                TotalFcaebookSize = size;

                if (size != 0) {


                    TextVisible_Invisible(true, uptext, bottomtext, loading, handle_button, handel_butonText);

                    uptext.setText(textsize(getResources().getString(R.string.Free_Up),
                            "" + WhatsappImage.format_long(size, getApplicationContext()), false));
                } else {
                    row.setVisibility(View.GONE);

                }


            }

            @Override
            public void Ontick() {
                TextVisible_Invisible(false, uptext, bottomtext, loading, handle_button, handel_butonText);
            }

        }.execute();

        handle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Menu_CleanSpace.this, Show_all_Files.class);
                intent.putExtra("OPTIONTYPE", "FaceBookFiles");
                intent.putExtra("TotalFileSize", TotalFcaebookSize);
                startActivity(intent);

            }
        });
    }

    /**
     * Builds the messenger folder row in the same way, keeping the measured total in
     * TotalMessangerSize.
     */
    private void Messangerfile() {
        Messanger_View = findViewById(R.id.messangerfiles);
        RelativeLayout slider = Messanger_View.findViewById(R.id.slider);
        RelativeLayout row = findViewById(R.id.f7);
        if (!WhatsappImage.messangerfile.exists()) {
            row.setVisibility(View.GONE);
        }
        final TextView handel_butonText = slider.findViewById(R.id.Handle);
        final MaterialRippleLayout handle_button = slider.findViewById(R.id.ripple);
        TextView folderNameText = slider.findViewById(R.id.foldername);
        final TextView uptext = slider.findViewById(R.id.upertext);
        final TextView bottomtext = slider.findViewById(R.id.bottomtext);
        ImageView fileIcon = slider.findViewById(R.id.fileicon);
        final ProgressBarCircularIndeterminate loading = slider.findViewById(R.id.progressBarCircularIndetermininate);

        folderNameText.setText(getResources().getString(R.string.Messanger));
        bottomtext.setText(getResources().getString(R.string.Cleanmessangertosavespace));
        fileIcon.setImageResource(R.drawable.cleanmessanger);

        // Measures the messenger folder path; a zero total hides the row, which was already hidden
        // if the folder did not exist.
        new FolderSizeAsyncTask(WhatsappImage.messangerfile.getPath()) {
            @Override
            public void onRecived(Long size) {
                TotalMessangerSize = size;
                if (size != 0) {
                    TextVisible_Invisible(true, uptext, bottomtext, loading, handle_button, handel_butonText);
                    uptext.setText(textsize(getResources().getString(R.string.Free_Up),
                            "" + WhatsappImage.format_long(size, getApplicationContext()), false));
                } else {
                    row.setVisibility(View.GONE);
                }
            }

            @Override
            public void Ontick() {
                TextVisible_Invisible(false, uptext, bottomtext, loading, handle_button, handel_butonText);
            }

        }.execute();

        handle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu_CleanSpace.this, Show_all_Files.class);
                intent.putExtra("OPTIONTYPE", "MessangerFiles");
                intent.putExtra("TotalFileSize", TotalMessangerSize);
                startActivity(intent);

            }
        });
    }

    /**
     * Colors the status bar. The translucent flag is cleared and system-bar background drawing
     * enabled, because setStatusBarColor has no visible effect without them.
     */
    @SuppressLint("NewApi")
    private void actiobar() {
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    /**
     * Joins two strings with a space and styles them. With boldfirst false, the second part is
     * bold and colored, and enlarged except for its last two characters. With boldfirst true, only
     * the first part is bold and enlarged 1.5 times.
     */
    private CharSequence textsize(String first, String last, boolean boldfirst) {

        CharSequence finalText = null;
        if (!boldfirst) {
            String txt = first + " " + last;
            int dotColor = Color.parseColor("#3E9AE5");
            Spannable span = new SpannableString(txt);
            // Example: first of length 7 and last "12 MB" give a 13-character text; the enlarged
            // range is 7 to 11, covering " 12 " but not the final "MB".
            span.setSpan(new RelativeSizeSpan(1.2f), first.length(), txt.length() - 2, 0);
            span.setSpan(new ForegroundColorSpan(dotColor), first.length(), txt.length(), 0);
            span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), first.length(), txt.length(), 0);

            finalText = span;
        } else {

            String txt = first + " " + last;
            int dotColor = Color.parseColor("#ffffff");
            Spannable span = new SpannableString(txt);
            // Used for the storage lines, where the used amount is the first part and so is
            // emphasized over the "used of total" remainder.
            span.setSpan(new RelativeSizeSpan(1.5f), 0, first.length(), 0);
            span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, first.length(), 0);
            finalText = span;

        }
        return finalText;
    }

    /**
     * Switches a row between the result state (texts shown, spinner hidden, button enabled with
     * its normal label) and the calculating state (spinner shown, texts hidden, button disabled
     * and greyed).
     */
    private void TextVisible_Invisible(boolean visible, TextView uptext, TextView bottomtext, ProgressBarCircularIndeterminate loading, MaterialRippleLayout handle_button, TextView handel_butonText) {
        if (visible) {
            bottomtext.setVisibility(View.VISIBLE);
            uptext.setVisibility(View.VISIBLE);
            loading.setVisibility(View.INVISIBLE);
            handle_button.setEnabled(true);
            handle_button.setClickable(true);
            handel_butonText.setText(getResources().getString(R.string.Handle));
            handel_butonText.setTextColor(getResources().getColor(R.color.screen_button_text));

        } else {
            loading.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the texts' space reserved, so the row does not
            // change size when the result arrives.
            bottomtext.setVisibility(View.INVISIBLE);
            uptext.setVisibility(View.INVISIBLE);
            handle_button.setEnabled(false);
            handle_button.setClickable(false);
            handel_butonText.setText(getResources().getString(R.string.Calculating));
            handel_butonText.setTextColor(Color.parseColor("#D8D8D8"));
        }
    }

    /**
     * Fills the internal and SD card usage lines and bars. The SD widgets are hidden when no SD
     * path is known, when only one external files directory exists, or when the card reports zero
     * total.
     */
    public void SD_DiviceStroageinfo() {

        StroageDeviceInfo stroageDeviceInfo = new StroageDeviceInfo(getApplicationContext());

        TextView divicestroagetotal, sdcardtotal, dott;
        ProgressBar devicestroageprogress, sdcardprogress;
        ImageView sdcard;

        divicestroagetotal = findViewById(R.id.divicestroagetotal);
        sdcardtotal = findViewById(R.id.sdcardtotal);
        dott = findViewById(R.id.dott);
        devicestroageprogress = findViewById(R.id.devicestroageprogress);
        sdcardprogress = findViewById(R.id.sdcardprogress);
        sdcard = findViewById(R.id.sdcard);
        long usedSize = 0;
        // An empty path means no SD card was found; both checks below treat that as not available.
        String sd_card_path = stroageDeviceInfo.getExternalSdCardPath();
        if (sd_card_path.equalsIgnoreCase("") || !isExternalStorageAvailable()) {
            sdcardtotal.setVisibility(View.INVISIBLE);
            sdcardprogress.setVisibility(View.INVISIBLE);
            sdcard.setVisibility(View.INVISIBLE);
            dott.setVisibility(View.GONE);
        }

        if (!sd_card_path.equalsIgnoreCase("") && isExternalStorageAvailable()) {

            File file = new File(sd_card_path);
            // Calculate External Disk 's total space
            long Sd_card_total_memory = StroageDeviceInfo.getTotalExternalMemorySize(file);

            // Calculate External Disk 's availabe space
            long availableExternalSize = StroageDeviceInfo.getAvailableExternalMemorySize(file);

            // calculate External Disk 's Used Size
            usedSize = Sd_card_total_memory - availableExternalSize;
            // Text reads as used amount, then the "used of" label, then the total, with the used
            // amount emphasized by textsize.
            sdcardtotal.setText(textsize(WhatsappImage.format_long(usedSize, getApplicationContext()),
                    " " + getResources().getString(R.string.usedof) + " " + WhatsappImage.format_long(Sd_card_total_memory, getApplicationContext()), true));
            // Percentage is built from WhatsappImage.formatFileSize of used and total, not from
            // raw bytes, then truncated to an int for the progress bar.
            sdcardprogress.setProgress((int) ((WhatsappImage.formatFileSize(usedSize) * 100.0F) / WhatsappImage.formatFileSize(Sd_card_total_memory)));

            // Checked after the text and progress are set; a zero-capacity card then has its
            // widgets hidden.
            if (Sd_card_total_memory == 0) {
                sdcardtotal.setVisibility(View.INVISIBLE);
                sdcardprogress.setVisibility(View.INVISIBLE);
                sdcard.setVisibility(View.INVISIBLE);
                dott.setVisibility(View.GONE);
            }

        }

        long internaltotalstroage = StroageDeviceInfo.getTotalInternalMemorySize();
        long internalavailablestroage = StroageDeviceInfo.getAvailableInternalMemorySize();
        // Used internal space is total minus available, e.g. 32000 total and 12000 available give
        // 20000 used.
        long internalunusablestroage = internaltotalstroage - internalavailablestroage;
        divicestroagetotal.setText(textsize(WhatsappImage.format_long(internalunusablestroage, getApplicationContext()),
                " " + getResources().getString(R.string.usedof) + " " + WhatsappImage.format_long(internaltotalstroage, getApplicationContext()), true));
        // Same percentage method as the SD bar; the internal widgets are always shown.
        devicestroageprogress.setProgress((int) ((WhatsappImage.formatFileSize(internalunusablestroage) * 100.0F) / WhatsappImage.formatFileSize(internaltotalstroage)));


    }

    /**
     * Runs on every return to this screen, including right after onCreate, so the storage bars
     * reflect any files deleted meanwhile.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SD_DiviceStroageinfo();
        updateafterdeletefile();
    }

    /**
     * Rebuilds the one row named by the first set AfterDeleteFiles flag, checked in the order
     * WhatsApp, video, image, audio, download, Facebook, messenger. All seven flags are cleared
     * first.
     */
    private void updateafterdeletefile() {
        if (AfterDeleteFiles.ISWhatsapp) {

            // Clearing every flag means only one row is refreshed per resume; if ISVideo and
            // ISAudio are both set, only LargeVideo runs and the audio flag is dropped.
            AfterDeleteFiles.ISImage = false;
            AfterDeleteFiles.ISVideo = false;
            AfterDeleteFiles.ISAudio = false;
            AfterDeleteFiles.ISdownload = false;
            AfterDeleteFiles.ISFacebook = false;
            AfterDeleteFiles.ISMessanger = false;
            AfterDeleteFiles.ISWhatsapp = false;
            whatsappClean();
        } else if (AfterDeleteFiles.ISVideo) {
            AfterDeleteFiles.ISImage = false;
            AfterDeleteFiles.ISVideo = false;
            AfterDeleteFiles.ISAudio = false;
            AfterDeleteFiles.ISdownload = false;
            AfterDeleteFiles.ISFacebook = false;
            AfterDeleteFiles.ISMessanger = false;
            AfterDeleteFiles.ISWhatsapp = false;
            LargeVideo();
        } else if (AfterDeleteFiles.ISImage) {
            AfterDeleteFiles.ISImage = false;
            AfterDeleteFiles.ISVideo = false;
            AfterDeleteFiles.ISAudio = false;
            AfterDeleteFiles.ISdownload = false;
            AfterDeleteFiles.ISFacebook = false;
            AfterDeleteFiles.ISMessanger = false;
            AfterDeleteFiles.ISWhatsapp = false;
            LargeImage();
        } else if (AfterDeleteFiles.ISAudio) {
            AfterDeleteFiles.ISImage = false;
            AfterDeleteFiles.ISVideo = false;
            AfterDeleteFiles.ISAudio = false;
            AfterDeleteFiles.ISdownload = false;
            AfterDeleteFiles.ISFacebook = false;
            AfterDeleteFiles.ISMessanger = false;
            AfterDeleteFiles.ISWhatsapp = false;
            LargeAudio();
        } else if (AfterDeleteFiles.ISdownload) {
            AfterDeleteFiles.ISImage = false;
            AfterDeleteFiles.ISVideo = false;
            AfterDeleteFiles.ISAudio = false;
            AfterDeleteFiles.ISdownload = false;
            AfterDeleteFiles.ISFacebook = false;
            AfterDeleteFiles.ISMessanger = false;
            AfterDeleteFiles.ISWhatsapp = false;
            Downloadfile();

        } else if (AfterDeleteFiles.ISFacebook) {
            AfterDeleteFiles.ISImage = false;
            AfterDeleteFiles.ISVideo = false;
            AfterDeleteFiles.ISAudio = false;
            AfterDeleteFiles.ISdownload = false;
            AfterDeleteFiles.ISFacebook = false;
            AfterDeleteFiles.ISMessanger = false;
            AfterDeleteFiles.ISWhatsapp = false;
            FaceBookfile();
        } else if (AfterDeleteFiles.ISMessanger) {
            AfterDeleteFiles.ISImage = false;
            AfterDeleteFiles.ISVideo = false;
            AfterDeleteFiles.ISAudio = false;
            AfterDeleteFiles.ISdownload = false;
            AfterDeleteFiles.ISFacebook = false;
            AfterDeleteFiles.ISMessanger = false;
            AfterDeleteFiles.ISWhatsapp = false;
            Messangerfile();
        }

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * getExternalFilesDirs returns one entry per shared storage volume with the primary at index
     * 0, so two or more entries mean a secondary volume such as an SD card is present.
     */
    private boolean isExternalStorageAvailable() {
        File[] root = ContextCompat.getExternalFilesDirs(getApplicationContext(), null);
        return (root.length >= 2);
    }

    /**
     * Starts an ad request with a fresh fallback allowance. It goes to Facebook when
     * MainActivity.Nativeadtype matches the Facebook constant or matches neither constant, and to
     * AdMob only when it matches the AdMob constant.
     */
    private void callNativeAds() {
        if (Rate_Share_Moreapps.isNetworkAvaliable(this, false)) {
            IscallOneTime = true;
            if (MainActivity.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                pandulam_add();
            } else if (MainActivity.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(this);
            } else {
                pandulam_add();
            }
        }
    }

    /**
     * Requests a new AdMob ad when nothing is cached and no Facebook load is pending, or when a
     * loaded Facebook ad is cached. Otherwise it reuses the cached AdMob ad, if any.
     */
    public void LoadNativeAdsAdmob(final Activity activity) {
        if (((SplashScreen.unifiedNativeAdAdoutScreen == null) && !IsFacebook && (SplashScreen.nativeAd == null)) || (SplashScreen.nativeAd != null && SplashScreen.nativeAd.isAdLoaded())) {
            // Set before the request so fb_nativeddload will not start a Facebook load while AdMob
            // is busy.
            IsAdmobAds = true;
            AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_AD_UNIT_ID);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // Cleared on success; the ad is cached in SplashScreen so later screens and
                    // the else branch below can show it without a new request.
                    IsAdmobAds = false;
                    SplashScreen.unifiedNativeAdAdoutScreen = unifiedNativeAd;
                    LinearLayout unifiedNativeAdView = (LinearLayout) activity.getLayoutInflater()
                            .inflate(R.layout.admobnativeads, null);
                    AdMobNativeAds.ShowNativeAdsAdmob(SplashScreen.unifiedNativeAdAdoutScreen, unifiedNativeAdView);

                    // Old content is removed so that only one ad view is ever in the container.
                    admobadlayout.removeAllViews();
                    admobadlayout.addView(unifiedNativeAdView);

                    // Shows the AdMob container and hides both the Facebook container and the
                    // loading image.
                    nativeAdLayout.setVisibility(View.GONE);
                    nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
                    admobadlayout.setVisibility(View.VISIBLE);
                    LodingImage.setVisibility(View.GONE);

                }

            });
            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(nativeAdOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    SplashScreen.unifiedNativeAdAdoutScreen = null;
                    IsAdmobAds = false;
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        pandulam_add();
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    SplashScreen.unifiedNativeAdAdoutScreen = null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }
            }).build();
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("C07E95313A9BF87E92154870AB6E7F81").build();
            adLoader.loadAd(adRequest);
        } else {
            // Nothing is requested here; if no AdMob ad is cached, the ad area stays as it was.
            if (SplashScreen.unifiedNativeAdAdoutScreen != null) {

                LinearLayout unifiedNativeAdView = (LinearLayout) activity.getLayoutInflater()
                        .inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(SplashScreen.unifiedNativeAdAdoutScreen, unifiedNativeAdView);

                admobadlayout.removeAllViews();
                admobadlayout.addView(unifiedNativeAdView);

                nativeAdLayout.setVisibility(View.GONE);
                nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);

            }
        }
    }


    @Override
    public void onAdClicked(Ad ad) {
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage.setVisibility(View.VISIBLE);
        SplashScreen.nativeAd = null;
        callNativeAds();

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        SplashScreen.nativeAd = null;
        IsFacebook = false;
        if (IscallOneTime) {
            IscallOneTime = false;
            LoadNativeAdsAdmob(this);
        }

    }

    /**
     * Puts a fresh Facebook ad layout in the container. A cached, loaded Facebook ad is reused;
     * otherwise a new one is fetched.
     */
    private void pandulam_add() {


        adView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);

        if (SplashScreen.nativeAd != null && SplashScreen.nativeAd.isAdLoaded()) {
            // The cached ad may still be bound to another screen's views, so it is detached and
            // its listener pointed at this activity before binding here.
            SplashScreen.nativeAd.unregisterView();
            SplashScreen.nativeAd.setAdListener(this);
            inflateAd(SplashScreen.nativeAd, this);
        } else {
            fb_nativeddload();
        }
    }

    /**
     * Starts a Facebook load unless an AdMob request is pending. The new ad replaces the shared
     * cache at once, so onAdLoaded can match callbacks against it.
     */
    private void fb_nativeddload() {
        if (!IsAdmobAds) {
            // Marks Facebook as busy, which keeps LoadNativeAdsAdmob from requesting a new AdMob
            // ad until onAdLoaded or onError clears it.
            IsFacebook = true;

            SplashScreen.nativeAd = new NativeAd(this, MainActivity.FacebookNativeAdUnder);
            SplashScreen.nativeAd.setAdListener(this);
            AdSettings.addTestDevice(Launcheractivity.testid);
            SplashScreen.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);

        }
    }


    /**
     * Binds a Facebook ad into a newly inflated layout: choices icon, advertiser name, body,
     * sponsored label and call-to-action button. Icon, button, title and media are registered as
     * the clickable views, and then the Facebook container replaces the AdMob one.
     */
    public void inflateAd(NativeAd nativeAd, Context context) {
        try {

            // Detaches the cached ad, which both callers pass in as nativeAd, from any earlier
            // views before registering it with the new layout.
            SplashScreen.nativeAd.unregisterView();
            adView = (LinearLayout) LayoutInflater.from(this)
                    .inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            // The ad choices view is added at index 0 after clearing, so the container holds just
            // one.
            AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            AdIconView nativeAdIcon = adView.findViewById(R.id.adicon);
            TextView nativeAdTitle = adView.findViewById(android.support.v4.R.id.title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdSponsoredLabel = adView.findViewById(R.id.textView1);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
            nativeAd.getAdvertiserName();
            // Setting the Text
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            // The button is hidden but keeps its space when the ad has no call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdMedia);

            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);


            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);

            nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);


        } catch (NullPointerException ex) {

        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (SplashScreen.nativeAd != null) {
            if (SplashScreen.nativeAd != ad) {
                return;
            }
            // The Facebook busy flag is cleared before binding, so a later AdMob request is no
            // longer blocked.
            IsFacebook = false;
            SplashScreen.nativeAd.unregisterView();
            inflateAd(SplashScreen.nativeAd, this);
        } else
            return;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

}
