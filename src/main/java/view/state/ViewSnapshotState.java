/*
 * Mutable holder for snapshot state: weak references to a View and a WebView, a Bitmap, item and
 * rectangle lists, a selection, a navigation target, size and scroll values, flags and a map
 * snapshot callback.
 */
package view.state;

import app.navigation.entries.NavigationEntry;

import com.google.android.gms.maps.GoogleMap.SnapshotReadyCallback;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ViewSnapshotState {
    /**
     * These are weak references, so this state does not keep the views alive, and get() can return
     * null once they are collected.
     */
    public WeakReference<View> viewRef;
    public WeakReference<WebView> webViewRef;
    public Bitmap snapshot;
    public final ArrayList items = new ArrayList<>();
    public final ArrayList<Rect> rects = new ArrayList<>();
    /**
     * Starts at -1, which matches no list position.
     */
    public int selection = -1;
    public NavigationEntry target;
    public int maxWidth;
    public int maxHeight;
    public int scrollY;
    public int frameCount;
    public boolean dirty;
    public boolean attached;
    public boolean paused;
    public boolean ready;
    public boolean loaded;
    public boolean pinned;
    public SnapshotReadyCallback callback;
}
