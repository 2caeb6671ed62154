/*
 * Binds the carousel layout: one item's loading flag and pair of wrappers drive a progress bar, a
 * row layout and two included card bindings. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings copies and clears the bits under the lock, updates only the
 * views whose bits are set, then runs both included bindings. Bit 1 is the card model, 2 the
 * header model, 4 the item state and 8 a full refresh.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwner;

import app.feed.card.ActionListBaseBinding;
import app.feed.helpers.SelectContentTracker;
import app.feed.spec.CardCarouselFeedItemSpec;
import app.feed4.CarouselFeedItem;
import app.feed4.CarouselWrapper;
import app.feed4.CarouselsItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.view2.CardMapper;

import kotlin.Pair;

public final class CarouselBindingImpl extends CarouselBinding {
    /**
     * Describes five mapped views; two of them are include slots that the static block fills in.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 8, the
     * full-refresh bit.
     */
    public long mDirtyFlags = -1L;

    public final ProgressBar progressBar;

    public final LinearLayout carouselLayout;

    public final ActionListBaseBinding leftCard;

    public final ActionListBaseBinding rightCard;

    static {
        String[] layouts = {"layout_card_carousel_item", "layout_card_carousel_item"};
        // Registers both includes under view index 2, the row layout, as slots 3 and 4 of the
        // mapped array, each using the same item layout.
        includes.setIncludes(2, layouts, new int[]{3, 4}, new int[]{2131558531, 2131558531});
    }
    
    public CarouselBindingImpl(DataBindingComponent rootLayout, View contactView) {
        // mapBindings walks the inflated tree and returns a five-element array in slot order,
        // which the private constructor unpacks.
        this(rootLayout, contactView, ViewDataBinding.mapBindings(rootLayout, contactView, 5, includes, null));
    }

    private CarouselBindingImpl(DataBindingComponent rootLayout, View contactView, Object[] mapped) {
        // Passes zero local observable slots, which is why onFieldChange has nothing to handle.
        super((Object) rootLayout, contactView, 0);
        
        FrameLayout frame = (FrameLayout) mapped[0];
        // Clearing the tags removes the binding markers the views carried until they were mapped.
        frame.setTag(null);
        this.progressBar = (ProgressBar) mapped[1];
        this.progressBar.setTag(null);
        this.carouselLayout = (LinearLayout) mapped[2];
        this.carouselLayout.setTag(null);
        this.leftCard = (ActionListBaseBinding) mapped[3];
        if (this.leftCard != null) {
            // Registers the include as a child binding of this one so the base class tracks it.
            setContainedBinding(this.leftCard);
        }
        this.rightCard = (ActionListBaseBinding) mapped[4];
        if (this.rightCard != null) {
            setContainedBinding(this.rightCard);
        }
        this.setRootTag(contactView);
        // Marks everything dirty so the first pass binds all views, including both cards.
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(int variableId, final Object value) {
        // Routes by variable id: 10 is the card model, 13 the header model and 1 the item state;
        // any other id returns false so the caller knows it was not taken.
        if (10 == variableId) {
            this.setCardModel((CarouselsItem) value);
            return true;
        }
        else {
            if (13 == variableId) {
                this.setHeaderModel((CardCarouselFeedItemSpec) value);
                return true;
            }
            if (1 == variableId) {
                this.setItemState((SelectContentTracker) value);
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void setItemState(final SelectContentTracker selectTracker) {
        this.itemState = selectTracker;
        // The lock guards the dirty bits, which executeBindings reads and clears under the same
        // monitor.
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }
    
    @Override
    public final void setCardModel(final CarouselsItem spec) {
        this.cardModel = spec;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }
    
    @Override
    public final void setHeaderModel(final CardCarouselFeedItemSpec provider) {
        this.headerModel = provider;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long data;
        synchronized (this) {
            data = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        final CarouselsItem status = this.cardModel;
        final CardCarouselFeedItemSpec status2 = this.headerModel;
        final SelectContentTracker contentSpec = this.itemState;
        // Mask 9 is card bit 1 plus full-refresh bit 8; either one means visibility and the card
        // items must be recomputed.
        long cardFlags = data & 9L;
        int visibility = 0;
        CarouselWrapper first = null;
        CarouselFeedItem firstCard = null;
        CarouselFeedItem secondCard;
        int carouselVisibility;
        if (cardFlags != 0L) {
            Pair pair;
            boolean isLoading;
            if (status != null) {
                pair = status.getData();
                isLoading = status.isLoading();
            }
            else {
                isLoading = false;
                pair = null;
            }
            if (cardFlags != 0L) {
                data |= isLoading ? 160L : 80L;
            }
            CarouselWrapper second;
            // A null item or a null pair leaves the wrappers null, and null is then handed to
            // buildCards.
            if (pair != null) {
                first = (CarouselWrapper) pair.getFirst();
                second = (CarouselWrapper) pair.getSecond();
            }
            else {
                second = null;
            }
            // The progress bar shows while loading, the carousel otherwise.
            int progressVisibility = isLoading ? 0 : 8;
            // Worked case: when isLoading is true, progressVisibility is 0 and visibility becomes
            // 8, so after the swap below the progress bar is VISIBLE and the carousel GONE. When
            // it is false the values are 8 and 0 and the result is reversed.
            if (isLoading) {
                visibility = 8;
            }
            // Each wrapper is turned into a card item using the root view's context.
            firstCard = CardMapper.buildCards(getRoot().getContext(), first);
            secondCard = CardMapper.buildCards(getRoot().getContext(), second);
            carouselVisibility = visibility;
            visibility = progressVisibility;
        }
        else {
            carouselVisibility = 0;
            secondCard = null;
        }
        // 0xa is header bit 2 plus 8, and 0xc is state bit 4 plus 8, so a full refresh rebinds
        // every group.
        long headerFlags = 0xaL & data;
        long stateFlags = 0xcL & data;
        // Only a card change or a full refresh touches visibility and card items; a header-only
        // change skips this block.
        if ((data & 9L) != 0L) {
            this.progressBar.setVisibility(visibility);
            this.carouselLayout.setVisibility(carouselVisibility);
            this.leftCard.setItemModel(firstCard);
            this.rightCard.setItemModel(secondCard);
        }
        if (stateFlags != 0L) {
            this.leftCard.setDisplayModel(contentSpec);
            this.rightCard.setDisplayModel(contentSpec);
        }
        if (headerFlags != 0L) {
            this.leftCard.setActionModel(status2);
            this.rightCard.setActionModel(status2);
        }
        // The included cards run their own pending bindings now so they show the models pushed in
        // during this pass.
        executeBindingsOn(this.leftCard);
        executeBindingsOn(this.rightCard);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        // Pending work in either card counts, because both are rebound from this binding's
        // executeBindings.
        if (this.leftCard.hasPendingBindings()) {
            return true;
        }
        if (this.rightCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because bit 8 on its own selects every group
            // in executeBindings.
            this.mDirtyFlags = 8;
        }
        this.leftCard.invalidateAll();
        this.rightCard.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // This binding registers no observables, so no field change can mark it dirty.
        return false;
    }
    
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Forwarded to both includes so their lifecycle-aware observers use the same owner.
        super.setLifecycleOwner(owner);
        this.leftCard.setLifecycleOwner(owner);
        this.rightCard.setLifecycleOwner(owner);
    }
}
