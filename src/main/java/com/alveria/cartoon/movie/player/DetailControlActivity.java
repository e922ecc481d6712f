/*
 * Runs a video detail screen that plays one episode and lets the user pick another line, episode
 * or source. onCreate reads the "URL" and "dyhzLsting" intent extras, builds the player options
 * and starts playback, then fills two horizontal lists: lines in rv_0 and the selected line's
 * episodes in rv1. Three fields are shared across the class: dyhzLsting holds the listing and the
 * current selection, intXl is the line index that the episode list and the ANTHOLOGYPALY event
 * both read, and rgb is the theme color passed to every dialog and snackbar. A new stream is only
 * played when an EvtMsg with key SWITCHINGMOVIEURL arrives and Event passes its URL to setUp.
 */
package com.alveria.cartoon.movie.player;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GifCreateHelper;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.alveria.cartoon.R;
import com.alveria.cartoon.ad.Banner;
import com.alveria.cartoon.ad.PopupAD;
import com.alveria.cartoon.base.observer.MyObserver;
import com.alveria.cartoon.collection.MovieCollect;
import com.alveria.cartoon.collection.MovieCollectionManage;
import com.alveria.cartoon.constant.VariableValue;
import com.alveria.cartoon.modle.EvtMsg;
import com.alveria.cartoon.modle.HotGoosBean;
import com.alveria.cartoon.movie.modle.DYHZLsting;
import com.alveria.cartoon.movie.modle.SearchResultBean;
import com.alveria.cartoon.movie.uitls.DyhzstingManage;
import com.alveria.cartoon.movie.uitls.MovieUtils;
import com.alveria.cartoon.movie.uitls.MoviesAnalysisUtils;
import com.alveria.cartoon.movie.uitls.SearchResultBeansManage;
import com.alveria.cartoon.net.RetrofitClient;
import com.alveria.cartoon.utils.ColorHelper;
import com.alveria.cartoon.utils.OpenUtil;
import com.alveria.cartoon.utils.StatusBarUtil;
import com.alveria.cartoon.view.HyDoalog;
import com.alveria.cartoon.view.LoadWebDialog;
import com.alveria.cartoon.view.MessegDialog;
import com.alveria.cartoon.view.QRDialog;
import com.alveria.cartoon.view.XJDoalog;
import com.alveria.cartoon.web.WebViewActivity;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pro.elrevio.fumiad.FuMiAd;

import app.ads.loader.AdEventListener;

/**
 * The base class drives the player lifecycle through getGSYVideoPlayer, getGSYVideoOptionBuilder
 * and its callbacks, and this class supplies the bound SampleControlVideo and the listing data.
 */
public class DetailControlActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> {
    public String TAG = "DetailControlActivity";
    @BindView(R.id.detail_player)
    public SampleControlVideo detailPlayer;
    @BindView(R.id.ll)
    public LinearLayout ll;
    /**
     * Replaced in getIntents by the "URL" extra, which may be null; the option builder and the
     * collection record both read this field.
     */
    public String url = "http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4";
    @BindView(R.id.tv)
    public TextView tv;
    @BindView(R.id.rv_1)
    public RecyclerView rv1;
    @BindView(R.id.tv_allNub)
    public TextView tvAllNub;
    @BindView(R.id.rv_0)
    public RecyclerView rv_0;
    @BindView(R.id.rv_gg)
    public RecyclerView rv_gg;
    @BindView(R.id.sl)
    public ScrollView sl;
    @BindView(R.id.paly_title)
    public TextView palyTitle;
    @BindView(R.id.ll_hy)
    public LinearLayout llHy;
    @BindView(R.id.iv_xz)
    public ImageView ivXz;
    @BindView(R.id.iv_dsc)
    public ImageView ivDsc;
    @BindView(R.id.iv_fx)
    public ImageView ivFx;
    @BindView(R.id.activity_detail_player)
    public RelativeLayout activityDetailPlayer;
    @BindView(R.id.ff_Ad)
    public FrameLayout ffAd;
    @BindView(R.id.iv_gg)
    public ImageView ivGg;
    @BindView(R.id.tv_bf)
    public TextView tv_bf;
    /**
     * Holds per-line lists: getLiveTexts().get(line) gives episode labels and
     * getLiveUrls().get(line) gives the matching page URLs at the same indexes, while
     * getiPlayerSource and getiPosttion pick the current episode.
     */
    public DYHZLsting dyhzLsting;
    public Banner banner;

    public float speed = 1.0f;
    public GifCreateHelper mGifCreateHelper;


    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        ImageView imageView = new ImageView(this);
        Map<String, String> header = new HashMap<>();
        // Requests send the cookie saved under "movieCookie" in SPUtils.
        header.put("cookie", SPUtils.getInstance().getString("movieCookie"));
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(url)
                .setMapHeadData(header)
                .setCacheWithPlay(true)
                .setVideoTitle(dyhzLsting.getTitle() + dyhzLsting.getLiveTexts().get(dyhzLsting.getiPlayerSource()).get(dyhzLsting.getiPosttion()))
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    /**
     * Index of the selected line into getLiveTexts and getLiveUrls; it starts at 0, is set by a
     * line click and is reset to 0 on a source switch.
     */
    public int intXl = 0;

    /**
     * Shows the goods from the hot-goods response in rv_gg; initHotGoos calls it only when the
     * goods list is non-empty.
     */
    public void intHotGood(HotGoosBean goosBean) {
        final BaseQuickAdapter adapter = new BaseQuickAdapter(R.layout.item_hot_goods, goosBean.getData().getGoodsList()) {

            @Override
            public void convert(BaseViewHolder helper, Object item) {
                // The raw adapter gives items as Object, so each one is cast to the goods bean
                // type.
                HotGoosBean.DataBean.GoodsListBean dataBean = (HotGoosBean.DataBean.GoodsListBean) item;

                ImageView iv = helper.getView(R.id.iv);
                TextView tv_title = helper.getView(R.id.tv_title);
                TextView tv_original_price = helper.getView(R.id.tv_original_price);
                TextView tv_present_price = helper.getView(R.id.tv_present_price);
                Glide.with(DetailControlActivity.this).load(dataBean.getPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate().into(iv);
                tv_title.setText(dataBean.getName());
                tv_original_price.setText("原价:" + dataBean.getCounterPrice());
                tv_present_price.setText("现价:" + dataBean.getRetailPrice());

            }
        };
        LinearLayoutManager morelayoutManager = new LinearLayoutManager(this);
        morelayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_gg.setLayoutManager(morelayoutManager);
        rv_gg.setAdapter(adapter);
        // Every item opens OpenUtil.openWX, whatever the position of the item that was clicked.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OpenUtil.openWX(DetailControlActivity.this);
            }
        });
    }

    /**
     * Built again on each intrv call, so it always shows the episodes of the current intXl line.
     */
    public BaseQuickAdapter CatalogBaseQuickAdapter;

    public BaseQuickAdapter NubBaseQuickAdapter;


    private void intrv() {
        // intXl must be a valid line index; if that line has no episodes, a toast is shown and rv1
        // keeps the adapter it had before.
        if (dyhzLsting.getLiveTexts().get(intXl).size() > 0) {
            CatalogBaseQuickAdapter = new BaseQuickAdapter(R.layout.dyhz_play_item, dyhzLsting.getLiveTexts().get(intXl)) {

                @Override
                public void convert(BaseViewHolder helper, Object item) {
                    String str = (String) item;
                    TextView btPlayText = helper.getView(R.id.btPlayText);
                    // StringUtils.isSpace is true for null or whitespace-only labels, which are
                    // shown as the fallback text instead.
                    if (!StringUtils.isSpace(str)) {
                        btPlayText.setText(str + "");
                    } else {
                        btPlayText.setText("未知");
                    }

                }
            };
            LinearLayoutManager morelayoutManager = new LinearLayoutManager(this);
            morelayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv1.setLayoutManager(morelayoutManager);
            rv1.setAdapter(CatalogBaseQuickAdapter);
            CatalogBaseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // The page URL is taken from getLiveUrls at the same line and position as the
                    // clicked label, then both indexes are recorded so that titles built later in
                    // setUp match this episode.
                    dyhzLsting.setWebUrl(dyhzLsting.getLiveUrls().get(intXl).get(position));
                    dyhzLsting.setiPlayerSource(intXl);
                    dyhzLsting.setiPosttion(position);

                    // The updated listing is published to the DyhzstingManage singleton before
                    // LoadWebDialog is shown with it.
                    DyhzstingManage.getInstance().setDyhzLsting(dyhzLsting);
                    LoadWebDialog.getInstance().showLoad(DetailControlActivity.this, "1", dyhzLsting, rgb, false);
                    // Each episode click also runs statDilog, so the configured interstitial can
                    // appear again.
                    statDilog();
                }
            });
        } else {
            ToastUtils.showShort("解析失败");
        }
    }

    /**
     * Builds one row per line, labeled from the adapter position plus one, so position 0 shows "
     * 线路 1".
     */
    public void initNubRv() {
        NubBaseQuickAdapter = new BaseQuickAdapter(R.layout.dyhz_play_item, dyhzLsting.getLiveTexts()) {

            @Override
            public void convert(BaseViewHolder helper, Object item) {
                TextView btPlayText = helper.getView(R.id.btPlayText);
                btPlayText.setText(" 线路 " + (helper.getAdapterPosition() + 1));
            }
        };
        LinearLayoutManager morelayoutManager = new LinearLayoutManager(this);
        morelayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_0.setLayoutManager(morelayoutManager);
        rv_0.setAdapter(NubBaseQuickAdapter);
        NubBaseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A line click only changes the selection: it updates intXl, the episode count
                // text, the episode list and the line label, and playback keeps the current URL.
                intXl = position;
                tvAllNub.setText("共" + dyhzLsting.getLiveTexts().get(intXl).size() + "集>");
                intrv();
                tv_bf.setText(" 线路 " + (position + 1));
            }
        });
    }

    @OnClick({R.id.tv_allNub, R.id.ll_hy, R.id.iv_fx, R.id.iv_dsc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_allNub:
                // The episode dialog gets the labels of the current intXl line; Event resolves an
                // ANTHOLOGYPALY index against that same line.
                XJDoalog.getInstance(this).showLoadPlay(this, dyhzLsting.getLiveTexts().get(intXl), rgb);
                break;
            case R.id.ll_hy:
                HyDoalog.getInstance(DetailControlActivity.this).showLoad(DetailControlActivity.this, SearchResultBeansManage.getInstance().getSearchResultBeans(), rgb);

                break;
            case R.id.iv_fx:
                new QRDialog(this, rgb);
                break;
            case R.id.iv_dsc: {

                // Saves the current url with the listing's source, image URL and the listing
                // itself, then hides the button so it cannot be pressed again on this screen.
                MovieCollect movieCollect = new MovieCollect();
                movieCollect.setUrl(url);
                movieCollect.setSource(dyhzLsting.getMovieSource());
                movieCollect.setPicUrl(dyhzLsting.getImageUrl());
                movieCollect.setDyhzLsting(dyhzLsting);
                MovieCollectionManage.getInstance().Save(movieCollect);

                SnackbarUtils.with(activityDetailPlayer).setMessage("收藏成功！").setBgColor(ColorHelper.getDilogBcColor(rgb)).show();
                ivDsc.setVisibility(View.GONE);
            }

            break;
            default:

        }
    }

    /**
     * Starts as VariableValue.ThemeColor and is replaced once getColor finds a muted swatch, so
     * any dialog opened before then gets the starting color.
     */
    public int rgb = VariableValue.ThemeColor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getIntents must run before initColor, initVideoBuilderMode and the list setup, because
        // all of them read dyhzLsting or url.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_control);
        ButterKnife.bind(this);
        // Lets Event receive EvtMsg posts; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        StatusBarUtil.setImmersiveStatusBar(this, false);

        ScreenUtils.setPortrait(this);
        getIntents();
        initColor();
        resolveNormalVideoUI();
        initVideoBuilderMode();
        // Playback starts only after initVideoBuilderMode has applied the options built from url
        // and dyhzLsting.
        detailPlayer.startPlayLogic();
        tvAllNub.setText("共" + dyhzLsting.getLiveTexts().get(intXl).size() + "集>");
        initNubRv();
        intrv();
        initHotGoos();

        // The banner is loaded into the ffAd container.
        banner = new Banner();
        banner.inti(this, ffAd);
        statDilog();
        intiIvMain();
    }

    // Shows an interstitial ad of the type configured under "CARTPIPADTYPE"
    private void statDilog() {
        // A missing key or the value "0" shows nothing; "1", "2" and "3" each pick one kind of ad,
        // and any other value also shows nothing.
        if (!SPUtils.getInstance().getString("CARTPIPADTYPE", "0").equals("0")) {
            if (SPUtils.getInstance().getString("CARTPIPADTYPE", "0").equals("1")) {
                // All callbacks are empty, so ad errors, shows, clicks and closes have no effect
                // on this screen.
                FuMiAd.showAdDialog(this, new AdEventListener() {

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }
                });
            } else if (SPUtils.getInstance().getString("CARTPIPADTYPE", "0").equals("2")) {
                new MessegDialog(this);
            } else if (SPUtils.getInstance().getString("CARTPIPADTYPE", "0").equals("3")) {
                new PopupAD().loadInteractionAd("YOUR_AD_SLOT_ID", this);
            }
        }

    }

    /**
     * ivGg is hidden when "IsCatAdvertisement" is "0"; otherwise the image and click handler are
     * set only when "CARTMAIN" is "1", and in any other case this code leaves ivGg as it is.
     */
    public void intiIvMain() {
        if (SPUtils.getInstance().getString("IsCatAdvertisement", "0").equals("0")) {
            ivGg.setVisibility(View.GONE);
        } else {
            if (SPUtils.getInstance().getString("CARTMAIN", "0").equals("1")) {
                Glide.with(this).load(SPUtils.getInstance().getString("CatIvMain", "https://cdn.example/cat/ic_wenan.png")).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate().into(ivGg);
                ivGg.setOnClickListener(v -> {


                    // "CARTSCREEN_CLICK" picks the action and "CARTSCREEN_TEXT" supplies its
                    // argument; a value that matches no case does nothing.
                    switch (SPUtils.getInstance().getString("CARTSCREEN_CLICK")) {
                        case "wx":
                            OpenUtil.openWX(DetailControlActivity.this);
                            break;
                        case "llq":
                            WebViewActivity.loadUrl(DetailControlActivity.this, SPUtils.getInstance().getString("CARTSCREEN_TEXT"), "");
                            break;
                        case "qq":
                            OpenUtil.openChat(DetailControlActivity.this, SPUtils.getInstance().getString("CARTSCREEN_TEXT"));
                            break;
                        case "qqq":
                            OpenUtil.Group(SPUtils.getInstance().getString("CARTSCREEN_TEXT"));
                            break;
                        default:
                    }
                });
            }
        }

    }

    /**
     * tv is hidden when either flag is "0"; otherwise the request runs on the io scheduler and its
     * result arrives on the main thread.
     */
    public void initHotGoos() {
        if (SPUtils.getInstance().getString("IsCatAdvertisement", "0").equals("0")) {
            tv.setVisibility(View.GONE);
        } else {
            if (SPUtils.getInstance().getString("CARTCOMMODITYDISPLAY", "0").equals("0")) {
                tv.setVisibility(View.GONE);
            } else {
                RetrofitClient.getInstance().getVXApi().GetHot()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(goosBean -> {
                            // The goods list is shown only when errno is 0 and the list is
                            // non-empty; request errors are ignored, and tv stays visible.
                            if (goosBean.getErrno() == 0 && goosBean.getData().getGoodsList().size() > 0) {
                                intHotGood(goosBean);
                            }
                        }, throwable -> {
                        });
            }
        }

    }

    private void getIntents() {
        url = getIntent().getStringExtra("URL");
        Log.e("getIntents", "getIntents: " + url);
        // The null check guards only the title setup here, since the rest of onCreate reads
        // dyhzLsting without a check and so needs this extra.
        dyhzLsting = (DYHZLsting) getIntent().getSerializableExtra("dyhzLsting");
        if (dyhzLsting != null) {
            detailPlayer.getTitleTextView().setText(dyhzLsting.getTitle());
            // The header title uses the same title-plus-label form as the player title.
            palyTitle.setText(dyhzLsting.getTitle() + dyhzLsting.getLiveTexts().get(dyhzLsting.getiPlayerSource()).get(dyhzLsting.getiPosttion()));
        }
    }

    /**
     * Applies the current rgb at once, then loads the listing image as a bitmap so getColor can
     * recolor the same three views when it is ready.
     */
    private void initColor() {
        Glide.with(this).asBitmap()
                .load(dyhzLsting.getImageUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // The Palette step runs only on Lollipop or later, so older devices keep
                        // the starting color.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            getColor(resource);
                        }
                    }
                });
        sl.setBackgroundColor(rgb);
        ll.setBackgroundColor(rgb);
        llHy.setBackgroundColor(rgb);


    }

    public void getColor(Bitmap resource) {
        // Palette generation is asynchronous, and the listener updates rgb and the backgrounds
        // when it finishes.
        Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(@Nullable Palette palette) {
                Palette.Swatch muted = palette.getMutedSwatch();
                // If the image has no muted swatch, rgb and the backgrounds stay unchanged;
                // otherwise the swatch color is passed through ColorHelper.colorBurn.
                if (muted != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rgb = ColorHelper.colorBurn(muted.getRgb());
                        sl.setBackgroundColor(rgb);
                        ll.setBackgroundColor(rgb);
                        llHy.setBackgroundColor(rgb);
                    }
                }
            }
        });
    }


    /**
     * Plays the given stream URL with the title made from the current indexes, which the episode
     * click or ANTHOLOGYPALY handler set before this URL arrives.
     */
    private void setUp(String urls) {

        // Passes false for the player's cache-with-play argument when switching to the new URL.
        detailPlayer.setUp(urls, false, dyhzLsting.getTitle() + dyhzLsting.getLiveTexts().get(dyhzLsting.getiPlayerSource()).get(dyhzLsting.getiPosttion()));
        detailPlayer.startPlayLogic();

        detailPlayer.getTitleTextView().setText(dyhzLsting.getTitle() + dyhzLsting.getLiveTexts().get(dyhzLsting.getiPlayerSource()).get(dyhzLsting.getiPosttion()));

        palyTitle.setText(dyhzLsting.getTitle() + dyhzLsting.getLiveTexts().get(dyhzLsting.getiPlayerSource()).get(dyhzLsting.getiPosttion()));
    }

    private void resolveNormalVideoUI() {
        // The title and back button inside the player are hidden, so setUp's title text is only
        // seen if another path shows them again.
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Turns off the base class's orientationUtils after each configuration change.
        orientationUtils.setEnable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);

    }

    /**
     * Left empty, so this override does nothing on this call.
     */
    @Override
    public void clickForFullScreen() {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        // Suggests that the user switch lines or sources, and uses the current theme color.
        SnackbarUtils.with(activityDetailPlayer).setMessage("播放出现未知错误！请切换线路或者换源！").setBgColor(ColorHelper.getDilogBcColor(rgb)).setDuration(0).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EvtMsg event) {
        switch (event.getKey()) {
            case "SWITCHINGMOVIEURL":
                // The event object's string form is used as the stream URL.
                setUp(event.getObject().toString());

                break;

            case "ANTHOLOGYPALY":
                // The object is an episode index in the current intXl line, and the same steps as
                // an rv1 click follow, except that no interstitial is shown.
                int intTag = (int) event.getObject();
                dyhzLsting.setWebUrl(dyhzLsting.getLiveUrls().get(intXl).get(intTag));
                dyhzLsting.setiPlayerSource(intXl);
                dyhzLsting.setiPosttion(intTag);

                DyhzstingManage.getInstance().setDyhzLsting(dyhzLsting);
                LoadWebDialog.getInstance().showLoad(DetailControlActivity.this, "1", dyhzLsting, rgb, false);
                break;
            case "SWITCHINGMOVIESOUCE":
                switchSource((SearchResultBean) event.getObject());
                break;
            case "PLAYSWITCHINGMOVIESOUCEDIALOG":
                // The source dialog opens only when the object equals "1".
                if (event.getObject().equals("1")) {
                    HyDoalog.getInstance(this).showLoad(this, SearchResultBeansManage.getInstance().getSearchResultBeans(), rgb);
                }
                break;
            default:


        }
    }

    /**
     * The new listing replaces the old one and starts on its first line. Playback continues on the
     * old URL until an episode is chosen.
     */
    private void switchSource(SearchResultBean searchResultBean) {

        // The parser is chosen by IsNameSearchBean on the result's source, and the request runs on
        // a new thread while its results arrive on the main thread.
        MovieUtils.getInstance().getDetaileSerch(searchResultBean.getLiveUrl(), MoviesAnalysisUtils.getInstance().IsNameSearchBean(searchResultBean.getSource()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DYHZLsting>() {

                    @Override
                    public void onError(Throwable e) {
                        // On failure the old listing, intXl and lists stay unchanged, and only a
                        // failure snackbar is shown.
                        super.onError(e);
                        SnackbarUtils.with(activityDetailPlayer).setMessage("换源失败！请稍后重试。").setBgColor(ColorHelper.getDilogBcColor(rgb)).show();
                    }

                    @Override
                    public void onNext(DYHZLsting dyhzLsting) {
                        // The parameter has the same name as the field, so the field is qualified;
                        // every later read in this method therefore uses the new listing.
                        DetailControlActivity.this.dyhzLsting = dyhzLsting;
                        intXl = 0;
                        tv_bf.setText(" 线路 1");

                        tvAllNub.setText("共" + DetailControlActivity.this.dyhzLsting.getLiveTexts().get(intXl).size() + "集>");
                        initNubRv();
                        intrv();
                        SnackbarUtils.with(activityDetailPlayer).setMessage("换源成功！").setBgColor(ColorHelper.getDilogBcColor(rgb)).show();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to the base class and does nothing else.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
}
