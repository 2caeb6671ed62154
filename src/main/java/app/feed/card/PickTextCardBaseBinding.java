package app.feed.card;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import app.feed.helpers.SelectContentTracker;
import app.feed.mapping.ClickBinding;
import feed.items.PickItemModel;

/**
 * The survey card of layout_survey_card (the feed's view type 3): its card, the pick item, the
 * card's position and the click handler.
 */
public abstract class PickTextCardBaseBinding extends LinkCardBinding {
    public final MaterialCardView card;
    public PickItemModel itemModel;
    public ClickBinding clickBinding;
    public SelectContentTracker tracker;

    public PickTextCardBaseBinding(DataBindingComponent _bindingComponent, View _root, MaterialCardView card) {
        super(_bindingComponent, _root);
        this.card = card;
    }
}
