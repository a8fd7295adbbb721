/*
 * Lets one object be handed to many unrelated callback interfaces from the media, camera,
 * refresh-layout, login, billing, messaging and event-upload libraries. Each instance holds a
 * target and an int kind, both fixed at construction; each callback casts target to the type that
 * callback expects and forwards it, with the callback's own arguments, to a static helper or an
 * instance method. Where several uses share one interface (accept, attachCompleter, invoke, run,
 * execute), kind picks the branch, and the other callbacks ignore it. Nothing changes after
 * construction, so callbacks may arrive in any order, but target must match the cast of the branch
 * reached or a ClassCastException is thrown.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.nortaro.commonlib.pay.GooglePayUtils;
import com.nortaro.commonlib.refreshlayout.kernel.api.RefreshFooter;
import com.nortaro.commonlib.refreshlayout.kernel.api.RefreshHeader;
import com.nortaro.commonlib.refreshlayout.kernel.api.RefreshLayout;
import com.nortaro.commonlib.refreshlayout.kernel.listener.DefaultRefreshFooterCreator;
import com.nortaro.commonlib.refreshlayout.kernel.listener.DefaultRefreshHeaderCreator;
import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.api.OnTwoLevelListener;
import com.nortaro.commonlib.refreshlayout.layout.header.TwoLevelHeader;
import com.nortaro.coolring.MyApplication;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.Return;
import com.rabbitmq.client.ReturnCallback;
import com.rabbitmq.client.RpcClient;
import com.rabbitmq.client.SslContextFactory;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.List;

import javax.net.ssl.SSLContext;

import kotlin.jvm.functions.Function2;

public final class MultiListenerAdapter implements OnTwoLevelListener, CallbackToFutureAdapter.Resolver,
        ObserverHandle, Interpolator, ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, Consumer,
        LoginClient.OnCompletedListener, SynchronizationGuard.CriticalSection, AccessibilityViewCommand,
        CanvasCompat.CanvasOperation, ConsumeResponseListener, DefaultRefreshInitializer,
        DefaultRefreshHeaderCreator, DefaultRefreshFooterCreator, ObservableOnSubscribe, SslContextFactory,
        ReturnCallback, FileDownloadTask.Callback {

    /** Selects which callback body is run for interfaces shared by several uses. */
    public final int kind;
    /**
     * The object that every callback casts and forwards to; its runtime type is checked only when
     * a cast runs, so a wrong pairing of target and kind fails at callback time, not here.
     */
    public final Object target;

    /**
     * Stores both values without checks; a kind that no case names falls into each switch's
     * default branch, e.g. kind 3 given to accept appends to an ImmutableList.Builder.
     */
    public MultiListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object item) {
        // Kind 11 forwards the cue to the SubtitleExtractor target; every other kind treats target
        // as an ImmutableList.Builder and appends the cue, so a builder target collects cues in
        // the order they arrive.
        switch (this.kind) {
            case 11:
                SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) item);
                return;
            default:
                ((ImmutableList.Builder) this.target).add((CuesWithTiming) item);
                return;
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kinds 1 and 2 hand the completer to the camera repository and deferrable surface
        // helpers; any other kind, including 0, treats target as a ListenableFuture, and whatever
        // the chosen helper returns is passed back to CallbackToFutureAdapter unchanged.
        switch (this.kind) {
            case 1:
                return CameraRepository.b((CameraRepository) this.target, completer);
            case 2:
                return DeferrableSurface.a((DeferrableSurface) this.target, completer);
            default:
                return Futures.a((ListenableFuture) this.target, completer);
        }
    }

    @Override
    public final List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        // Builds the per-track info list for one renderer from the parameters held in target;
        // rendererIndex, trackGroup and the format support array pass straight through.
        return DefaultTrackSelector.e((DefaultTrackSelector.Parameters) this.target, rendererIndex, trackGroup,
                formatSupport);
    }

    @Override
    public final SSLContext create(String name) {
        // Ignores kind; target must already be an SSLContext, which is forwarded with the
        // requested name.
        return ConnectionFactory.a((SSLContext) this.target, name);
    }

    @Override
    public final void dispose() {
        ((Snapshot.Companion) null).b((Function2) this.target);
    }

    @Override
    public final float getInterpolation(float fraction) {
        // Here target is a String rather than a component, and the eased value for fraction comes
        // entirely from Transition.d using that string.
        return Transition.d((String) this.target, fraction);
    }

    @Override
    public final void handle(Return returned) {
        // Each returned message is forwarded to the RpcClient target with no filtering here.
        RpcClient.a((RpcClient) this.target, returned);
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 6 delivers a Tracks value to the listener; every other kind delivers MediaMetadata,
        // so the target's type must follow the kind.
        switch (this.kind) {
            case 6:
                SimpleBasePlayer.b((Tracks) this.target, (Player.Listener) listener);
                return;
            default:
                SimpleBasePlayer.p((MediaMetadata) this.target, (Player.Listener) listener);
                return;
        }
    }

    @Override
    public final boolean onTwoLevel(RefreshLayout refreshLayout) {
        // The target is itself an OnTwoLevelListener, so the event is delegated through
        // TwoLevelHeader.a and its boolean is returned unchanged.
        return TwoLevelHeader.a((OnTwoLevelListener) this.target, refreshLayout);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // The boolean returned tells the accessibility framework whether the drag handle action
        // was handled.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Converts microseconds to a sample number through the FLAC stream metadata target, so the
        // binary search seeker compares in sample units rather than in time.
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }

    @Override
    public final void run(Canvas canvas) {
        // Kind 19 draws through the MaskableFrameLayout target; any other kind casts target to
        // NavigationView.
        switch (this.kind) {
            case 19:
                MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView.b((NavigationView) this.target, canvas);
                return;
        }
    }

    @Override
    public final void onCompleted(LoginClient.Result result) {
        // Forwards the finished login result to the LoginFragment target.
        LoginFragment.b((LoginFragment) this.target, result);
    }

    @Override
    public final void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a((List) this.target, file);
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // The pay helper instance is passed as the first argument of its own static
        // handleConsumeResult, along with the billing outcome and the purchase token.
        GooglePayUtils.handleConsumeResult((GooglePayUtils) this.target, billingResult, purchaseToken);
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Delegates adaptive selection creation to the random track selection factory held in
        // target.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public final RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
        // Target is a footer creator from a different package than the interface implemented here,
        // so this cast bridges the two refresh-layout APIs.
        return SmartRefreshLayout.y((com.nortaro.commonlib.refreshlayout.layout.api.DefaultRefreshFooterCreator) this.target,
                context, refreshLayout);
    }

    @Override
    public final RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
        // Same bridging as the footer creator, for headers.
        return SmartRefreshLayout.x((com.nortaro.commonlib.refreshlayout.layout.api.DefaultRefreshHeaderCreator) this.target,
                context, refreshLayout);
    }

    @Override
    public final void initialize(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Receives a refresh layout typed by one library and hands it, with the context, to an
        // initializer typed by the other.
        SmartRefreshLayout.u((com.nortaro.commonlib.refreshlayout.layout.api.DefaultRefreshInitializer) this.target, context,
                refreshLayout);
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // Runs once per subscription; the emitter goes to the application target, so the
        // subscriber sees only what that method emits.
        MyApplication.invokeRxBlueListen((MyApplication) this.target, observableEmitter);
    }

    @Override
    public final Object execute() {
        // Runs as the guard's critical section: kinds 14 and 15 call store methods directly, 16
        // forwards to Uploader.c, and every other kind to WorkInitializer.a; the result goes back
        // to the guard as is.
        switch (this.kind) {
            case 14:
                return ((EventStore) this.target).cleanUp();
            case 15:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 16:
                return Uploader.c((Uploader) this.target);
            default:
                return WorkInitializer.a((WorkInitializer) this.target);
        }
    }
}
