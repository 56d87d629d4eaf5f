/*
 * Hosts the video area of a draggable panel and switches it between a YouTube player, an ExoPlayer
 * wrapper drawn into one TextureView and an ad player drawn into a second TextureView. Other code
 * hands in the ExoPlayer through setPlayer and drives the panel through minimised, maximised,
 * swipeClose and the size and background methods. EventBus events switch to YouTube, toggle play
 * and pause, and update the like button. The texture listeners create and release the Surfaces
 * that setPlayer and the ad path draw into, so a player gets a picture only once its TextureView
 * is available.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.videoholder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.pedrovgs.DraggablePanel;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import de.greenrobot.event.EventBus;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import tv.ello.R;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.bus.LikeEvent;
import tv.ello.bus.PlayPause;
import tv.ello.bus.StartYoutubePlayer;
import tv.ello.database.dragview.body.DragViewVideoObjectLoadService;
import tv.ello.dialogs.AuthentiationRequest;
import tv.ello.exoplayer.CallBy;
import tv.ello.exoplayer.ExoControllerView;
import tv.ello.exoplayer.ExoPlayerService;
import tv.ello.exoplayerextentions.ExoplayerWrapper;

public class VideoHolderFragment extends Fragment implements ExoControllerView.OnPerformLoginListener {
    /**
     * Public and static, so every instance shares it: true between onResume and onPause.
     */
    public static boolean isVideoHolderResumed = false;
    /**
     * Guards setPlayer so a player is attached only once; cleared on resume, by updateSurface, on
     * detach and when setPlayer runs while not resumed.
     */
    public static boolean playerAttached = false;
    /**
     * Posted with a 10000 ms delay when ads are requested. If neither the ad surface arriving nor
     * swipeClose cancels it first, it releases both the ad manager and the ad player.
     */
    Runnable adTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("mcheck", "run: MY TIMEOUT ");
            if (myAdManager != null) {
                myAdManager.release();
            }
            if (adPlayer != null) {
                adPlayer.release();
            }
        }
    };
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.errorHolder)
    RelativeLayout errorHolder;
    ExoplayerWrapper exoPlayer;
    @BindView(R.id.exoPlayerHolder)
    RelativeLayout ExoPlayerHolder;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.surfaceView)
    TextureView surfaceView;
    @BindView(R.id.shutterView)
    View shutterView;
    @BindView(R.id.youtubePlayerHolder)
    public FrameLayout youtubePlayerHolder;
    AdPlayer adPlayer;
    @BindView(R.id.adSurface)
    TextureView adTexture;
    @BindView(R.id.ad_container)
    FrameLayout adHolder;
    private Unbinder unbinder;
    private ExoControllerView mediaController;
    @BindView(R.id.loadingVideo)
    LinearLayout loadingVideo;
    private String youtubeId = "";
    private MyYoutubePlayer myYoutubePlayer;
    private Surface surface = null;
    Surface adSurface = null;
    public MyAdManager myAdManager;
    /**
     * Decides between no padding and whitePadding on every side in updatePadding.
     */
    private boolean maximised = true;
    int whitePadding;
    /**
     * Created on the thread that builds the fragment, so the timeout runnable runs on that
     * thread's looper.
     */
    Handler adTimeoutHandler=new Handler();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_video_holder, container, false);
        unbinder = ButterKnife.bind(this, view);
        YouTubePlayerSupportFragment youTubePlayerFragment = (YouTubePlayerSupportFragment) getChildFragmentManager().findFragmentById(R.id.youtubePlayerFragment);
        myYoutubePlayer = new MyYoutubePlayer(youTubePlayerFragment);
        whitePadding = getResources().getDimensionPixelOffset(R.dimen.padding_white);
        surfaceView.setClickable(false);
        ExoPlayerHolder.setClickable(false);
        errorHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view asks the player service to play again, as a user action.
                ExoPlayerService.play(getActivity(), ExoPlayerService.CallType.DEFAULT,CallBy.USER);
            }
        });
        surfaceView.setSurfaceTextureListener(contentTextureListener);
        adTexture.setSurfaceTextureListener(adTextureListener);
        mediaController = new ExoControllerView(getActivity());
        // Anchors the controller to the ExoPlayer holder so it draws over the content video.
        mediaController.setAnchorView(ExoPlayerHolder);
        mediaController.setOnPerformLoginListener(this);
        mediaController.setEnabled(false);
        hideControls();
        adPlayer = new AdPlayer(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new ad manager is made on each resume, so any ad request made before a pause is not
        // kept.
        myAdManager = new MyAdManager(this);
        contentTextureListener.onSurfaceTextureSizeChanged(surfaceView.getSurfaceTexture(), surfaceView.getWidth(), surfaceView.getHeight());
        adTextureListener.onSurfaceTextureSizeChanged(adTexture.getSurfaceTexture(), adTexture.getWidth(), adTexture.getHeight());
        // From here until onPause the onEvent methods receive events.
        EventBus.getDefault().register(this);
        playerAttached = false;
        isVideoHolderResumed = true;
        // Also releases the ad player and covers the content until setPlayer attaches a player.
        showShutterView(true);
    }

    /**
     * Keeps surface in step with the content TextureView. It hands the new Surface to an already
     * set player and detaches it before releasing it.
     */
    TextureView.SurfaceTextureListener contentTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            surface = new Surface(surfaceTexture);
            if (exoPlayer != null)
                exoPlayer.setSurface(surface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            if (exoPlayer != null)
                exoPlayer.setSurface(null);
            if (surface != null) {
                surface.release();
                surface = null;
            }
            // Returning true lets the TextureView release the SurfaceTexture itself once the
            // Surface is released here.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

        }
    };
    /**
     * Keeps adSurface in step with the ad TextureView.
     */
    TextureView.SurfaceTextureListener adTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            adSurface = new Surface(surfaceTexture);
            // When an ad is ready, the timeout is cancelled and the surface is given to the ad
            // player, but only while the panel is maximised or minimised. With no ad ready the ad
            // player is released.
            if (myAdManager.isReady) {
                adTimeoutHandler.removeCallbacks(adTimeOutRunnable);
                if(isOpen())
                adPlayer.setSurface(adSurface);
            } else {
                adPlayer.release();
            }

        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            // Detaches the inner player before releasing the Surface so it does not draw into a
            // released Surface.
            if (adPlayer != null && adPlayer.adPlayer != null)
                adPlayer.adPlayer.setSurface(null);
            if (adSurface != null) {
                adSurface.release();
                adSurface = null;
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

        }
    };


    // paints the surface black through a temporary EGL context
    void clearSurface(Surface surface) {
        // Does nothing for a null or invalid Surface. Otherwise it sets up a display, config,
        // context and window surface just to clear one frame.
        if (surface != null && surface.isValid()) {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay dpy = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            egl.eglInitialize(dpy, null);
            int[] configAttribs = {
                    EGL10.EGL_RED_SIZE, 8,
                    EGL10.EGL_GREEN_SIZE, 8,
                    EGL10.EGL_BLUE_SIZE, 8,
                    EGL10.EGL_ALPHA_SIZE, 8,
                    EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL10.EGL_NONE, 0,
                    EGL10.EGL_NONE
            };
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];
            // Asks for a single RGBA8888, ES 2 capable config and uses the first match.
            egl.eglChooseConfig(dpy, configAttribs, configs, configs.length, numConfigs);
            EGLConfig config = configs[0];
            int[] context_attributes = {
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                    EGL14.EGL_NONE
            };
            EGLContext context = egl.eglCreateContext(dpy, config, EGL10.EGL_NO_CONTEXT, context_attributes);
            int[] surfaceAttribs = {
                    EGL10.EGL_NONE
            };
            EGLSurface eglSurface = egl.eglCreateWindowSurface(dpy, config, surface, surfaceAttribs);
            egl.eglMakeCurrent(dpy, eglSurface, eglSurface, context);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            // Swapping posts the black frame to the Surface, so the previous picture is replaced
            // on screen.
            egl.eglSwapBuffers(dpy, eglSurface);
            egl.eglDestroySurface(dpy, eglSurface);
            // The EGL surface is destroyed and the context is unbound and destroyed before
            // terminating, so nothing stays attached to the Surface when the method returns.
            egl.eglMakeCurrent(dpy, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            egl.eglDestroyContext(dpy, context);
            egl.eglTerminate(dpy);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        isVideoHolderResumed = false;
        myAdManager.pause();
        if (mediaController != null)
            mediaController.closeSettings();
        myYoutubePlayer.releasePlayer();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        myYoutubePlayer.releasePlayer();
    }

    @Override
    public void onDestroyView() {
        // Ad manager and ad player are destroyed before unbind nulls the view fields.
        super.onDestroyView();
        myAdManager.destroy();
        adPlayer.destroy();
        unbinder.unbind();
    }

    boolean isExo=false;

    /**
     * Switching to YouTube releases the ad manager, the ad player and any ExoPlayer. It then hides
     * the ad and Exo holders and shows only the YouTube holder before starting the player with the
     * new id.
     */
    public void onEvent(StartYoutubePlayer youtubeEvent) {
        youtubeId = youtubeEvent.getYoutubeId();
        isExo = false;
        Log.e("mcheck", "onEvent: start youtube " + youtubeId);
        showProgress(false);
        showShutterView(false);
        showError(false);
        myAdManager.release();
        adPlayer.release();
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        adHolder.setVisibility(View.GONE);
        ExoPlayerHolder.setVisibility(View.GONE);
        youtubePlayerHolder.setVisibility(View.VISIBLE);
        shutterView.setVisibility(View.GONE);
        myYoutubePlayer.startPlayer(youtubeId);

    }

    public void onEvent(LikeEvent likeEvent) {
        mediaController.setLikeState(likeEvent.isLiked());
    }

    /**
     * Maximised gives no padding; minimised gives whitePadding on all four sides.
     */
    private void updatePadding(View v) {
        Log.e("mcheck", "updatePadding: setpadding white "+!maximised );
        if (maximised) {
            v.setPadding(0, 0, 0, 0);
        } else {
            v.setPadding(whitePadding, whitePadding, whitePadding, whitePadding);
        }
    }

    /**
     * Sets the flag before updatePadding reads it, so the padding matches the new state.
     */
    public void minimised() {
        allPlay();
        maximised = false;
        myYoutubePlayer.minimise();
        updatePadding(container);
    }

    /**
     * True only when an activity is attached, its dpUtil and panel exist, and the panel is
     * maximised or minimised. It assumes the host activity is a NavigationDrawerActivity.
     */
    public boolean isOpen() {
        boolean isOpen = false;
        if (getActivity() != null) {
            NavigationDrawerActivity activity = (NavigationDrawerActivity) getActivity();
            if (activity.dpUtil != null) {
                DraggablePanel myDraggablePanel = activity.dpUtil.draggablePanel;
                if (myDraggablePanel != null && (myDraggablePanel.isMaximized() || myDraggablePanel.isMinimized())) {
                    isOpen = true;
                }
            }
        }
        return isOpen;
    }

    private void allPlay() {

    }

    public void updateFullscreen(boolean b) {
        if (mediaController != null)
            mediaController.updateFullScreen(b);
        myYoutubePlayer.updateFullscreen(b);
    }

    /**
     * Enabled on the controller only when more than one related video is stored; asks the load
     * service for the next video.
     */
    private View.OnClickListener nextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), DragViewVideoObjectLoadService.class);
            intent.setAction("dragViewAuthorVideosLoadService.ACTION_NEXT");
            getActivity().startService(intent);
        }
    };

    /**
     * Tears down every playback path: YouTube, ad player, ad manager and the player service. It
     * also cancels a pending ad timeout so it cannot run after closing.
     */
    public void swipeClose() {
        Log.e("mcheck", "swipeClose: -------------SWIPE CLOSE----------- " );
        maximised = false;
        myYoutubePlayer.releasePlayer();
        adPlayer.release();
        myAdManager.release();
        ExoPlayerService.release(getActivity(),CallBy.USER);
        adTimeoutHandler.removeCallbacks(adTimeOutRunnable);

    }

    public void maximised() {
        maximised = true;
        myYoutubePlayer.maximise();
        updatePadding(container);
    }


    public void showProgress(boolean b) {
        if (b)
            loadingVideo.setVisibility(View.VISIBLE);
        else
            loadingVideo.setVisibility(View.GONE);
    }

    /**
     * Gives both holders the given size, then fits both textures to 16:9 inside it. Integer
     * division is used, so the ratio test and both candidates are truncated.
     */
    public void updateHolderSize(int width, int height) {
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) ExoPlayerHolder.getLayoutParams();
        p.width = width;
        p.height = height;
        ExoPlayerHolder.setLayoutParams(p);

        RelativeLayout.LayoutParams adp = (RelativeLayout.LayoutParams) adHolder.getLayoutParams();
        adp.width = width;
        adp.height = height;
        adHolder.setLayoutParams(adp);
        // Example: 1920x1080 gives 1920/16*9 = 1080, equal, so both textures fill their parents.
        if (height != width / 16 * 9) {
            int newHeight = width / 16 * 9;
            int newWidth = height * 16 / 9;
            // Example 1080x700: newHeight 1080/16*9 = 603 < 700, so textures become 1080x603.
            // Example 1080x500: newHeight 603 is not less, so newWidth 500*16/9 = 888 and textures
            // become 888x500.
            if (newHeight < height) {
                newWidth = width;
            } else {
                newHeight = height;
            }
            ViewGroup.LayoutParams vp = surfaceView.getLayoutParams();
            vp.height = newHeight;
            vp.width = newWidth;
            surfaceView.setLayoutParams(vp);
            ViewGroup.LayoutParams ap = adTexture.getLayoutParams();
            ap.height = newHeight;
            ap.width = newWidth;
            adTexture.setLayoutParams(ap);
        } else {
            ViewGroup.LayoutParams vp = surfaceView.getLayoutParams();
            vp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            vp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            surfaceView.setLayoutParams(vp);
            ViewGroup.LayoutParams ap = adTexture.getLayoutParams();
            ap.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ap.width = ViewGroup.LayoutParams.MATCH_PARENT;
            adTexture.setLayoutParams(ap);
        }

    }

    /**
     * Alpha runs opposite to v: v 0 gives an opaque background and v 0.25 gives alpha 0.75.
     */
    public void updateBg(float v) {
        if (bg != null) {
            bg.setAlpha((1 - v));
        }
    }

    public void hideControls() {
        if (mediaController != null && mediaController.isShowing()) {
            mediaController.hide();
        }
    }

    /**
     * Forwards touches to the controller, which is absent before onCreateView.
     */
    public void duplicateTouchEvent(MotionEvent event) {
        if (mediaController != null)
            mediaController.dispatchTouchEvent(event);
    }


    /**
     * Passing false leaves the shutter as it is; callers hide it separately.
     */
    public void showShutterView(boolean b) {
        if (b) {
            adPlayer.release();
            shutterView.setVisibility(View.VISIBLE);
        }
    }

    public void showError(boolean b) {
        if (b) {
            showProgress(false);
            errorHolder.setVisibility(View.VISIBLE);
        } else
            errorHolder.setVisibility(View.GONE);
    }
    /**
     * Toggles only the YouTube player; ExoPlayer play and pause go through its controller.
     */
    public void onEvent(PlayPause  playPause) {
        myYoutubePlayer.switchState();
    }

    /**
     * Lets the next setPlayer call attach the player again.
     */
    public void updateSurface() {
        playerAttached = false;
    }

    /**
     * Does nothing but clear playerAttached unless resumed. When resumed, it shows the Exo holder
     * and paints both valid surfaces black first.
     */
    public void setPlayer(ExoplayerWrapper player) {
        if (isResumed()) {
                youtubePlayerHolder.setVisibility(View.GONE);
                ExoPlayerHolder.setVisibility(View.VISIBLE);
                adHolder.setVisibility(View.GONE);
                if (surface != null && surface.isValid())
                    clearSurface(surface);
                if (adSurface != null && adSurface.isValid())
                    clearSurface(adSurface);
            // Both a content surface and a player are needed to attach; otherwise the else branch
            // covers and detaches.
            if (surface != null && player != null) {
                // Attaching runs once per playerAttached cycle, so repeated calls with the same
                // state do not reset track, controller or ads.
                if (!playerAttached) {
                    showProgress(true);
                    showShutterView(false);
                    showError(false);
                    player.setSurface(surface);

                    SharedPreferences prefs = getActivity().getSharedPreferences("exo_resolution", Context.MODE_PRIVATE);

                    // Stored track index defaults to 2 and is capped at the last track: with 2
                    // tracks, index 2 becomes 1.
                    int index = prefs.getInt("index", 2);
                    if (index > player.getTrackCount(0) - 1)
                        index = player.getTrackCount(0) - 1;
                    player.setSelectedTrack(0, index);
                    exoPlayer = player;

                    SharedPreferences relatedPrefs = getActivity().getSharedPreferences("related", Context.MODE_PRIVATE);
                    int relatedSize = relatedPrefs.getInt("size", 0);
                    // Related list size is read from its own preferences file; a size of 0 or 1
                    // removes the next button.
                    if (relatedSize > 1) {
                        mediaController.setNextListener(nextListener);
                    } else {
                        mediaController.setNextListener(null);
                    }
                    mediaController.setMediaPlayer(exoPlayer.getPlayerControl());
                    shutterView.setVisibility(View.GONE);
                    playerAttached = true;
                    mediaController.setEnabled(true);
                    mediaController.setPlayer(player);
                    // show an ad if none has been shown yet, otherwise start playback
                    if (!AdPeff.isAdDisplayed(getContext())) {
                        Log.e("mcheck", "setPlayer: requestAds " );
                        AdPeff.setAdDisplayed(getContext());
                        adTimeoutHandler.removeCallbacks(adTimeOutRunnable);
                        // The timeout is removed before it is posted, so only one is ever pending.
                        adTimeoutHandler.postDelayed(adTimeOutRunnable,10000);
                        adPlayer.createAdPlayer();
                        myAdManager.requestAds(adHolder,adPlayer);
                    } else {
                        Log.e("mcheck", "setPlayer: No NEED to request ads " );
                        // With no ad, playback starts at once and the loading view is hidden.
                        exoPlayer.setPlayWhenReady(true);
                        showProgress(false);
                    }
                }
            } else {
                //release player
                shutterView.setVisibility(View.VISIBLE);
                // Detaches only if something was attached, passing the given player, which may be
                // null, to the controller.
                if (mediaController != null && playerAttached) {
                    playerAttached = false;
                    mediaController.setEnabled(false);
                    mediaController.setPlayer(player);
                    mediaController.hide();
                }
            }
        } else {
            // Forces a full attach on the next call made while resumed.
            playerAttached = false;
        }
    }

    /**
     * Same teardown as a swipe close.
     */
    public void release() {
        swipeClose();
    }

    @Override
    public void onPerformLogin() {
        AuthentiationRequest d = new AuthentiationRequest();
        d.show(getFragmentManager(), "dialog");
    }
}
