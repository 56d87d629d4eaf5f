/*
 * Looks up the views of a CustomizeButton layout inside a source view, stores them in the target's
 * fields, and attaches debounced click handlers to eight of them. Seven of these handlers forward
 * to target.myClick, and the holder_customize view forwards to target.close. The constructor does
 * all of the binding at once. It keeps each clickable view in a private field so that unbind can
 * later detach its listener. unbind must run at most once: it nulls the target's fields, removes
 * the listeners and drops the kept views, and a second call throws IllegalStateException.
 */
package tv.ello.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public class CustomizeButton_ViewBinding implements Unbinder {
  /**
   * The object being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private CustomizeButton target;

  /**
   * Each view field keeps one view that received a click listener, so that unbind can clear that
   * listener. These fields are set only in the constructor.
   */
  private View view2131296488;

  private View view2131296489;

  private View view2131296487;

  private View view2131296485;

  private View view2131296486;

  private View view2131296638;

  private View view2131296484;

  private View view2131296492;

  /**
   * Every lookup is required. findRequiredView throws if the id is absent from source, using the
   * quoted description in the message, and castView throws if the found view is not of the
   * expected class. So a layout missing any of these ids cannot be bound.
   */
  public CustomizeButton_ViewBinding(final CustomizeButton target, View source) {
    this.target = target;

    View view;
    // For each clickable view the same local is reused in four steps: find, cast into the target
    // field, keep in a private field, then attach a listener.
    view = Utils.findRequiredView(source, R.id.holder_contentSelectionUpperBody, "field 'holderContentSelectionUpperBody' and method 'myClick'");
    target.holderContentSelectionUpperBody = Utils.castView(view, R.id.holder_contentSelectionUpperBody, "field 'holderContentSelectionUpperBody'", RelativeLayout.class);
    view2131296488 = view;
    // A DebouncingOnClickListener ignores a rapid repeat click before calling doClick, so myClick
    // is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.imContentSelectionBestArtists = Utils.findRequiredViewAsType(source, R.id.im_contentSelection_bestArtists, "field 'imContentSelectionBestArtists'", ImageView.class);
    target.tvContentSelectionBestArtists = Utils.findRequiredViewAsType(source, R.id.tv_contentSelection_bestArtists, "field 'tvContentSelectionBestArtists'", TextView.class);
    view = Utils.findRequiredView(source, R.id.holder_contentSelectionWorldArtist, "field 'holderContentSelectionWorldArtist' and method 'myClick'");
    target.holderContentSelectionWorldArtist = Utils.castView(view, R.id.holder_contentSelectionWorldArtist, "field 'holderContentSelectionWorldArtist'", LinearLayout.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.imContentSelectionCountry = Utils.findRequiredViewAsType(source, R.id.im_contentSelection_country, "field 'imContentSelectionCountry'", ImageView.class);
    target.tvContentSelectionCountry = Utils.findRequiredViewAsType(source, R.id.tv_contentSelection_country, "field 'tvContentSelectionCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.holder_contentSelectionShowByCountry, "field 'holderContentSelectionShowByCountry' and method 'myClick'");
    target.holderContentSelectionShowByCountry = Utils.castView(view, R.id.holder_contentSelectionShowByCountry, "field 'holderContentSelectionShowByCountry'", LinearLayout.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.tvSelectedCountries2 = Utils.findRequiredViewAsType(source, R.id.tv_selectedCountries2, "field 'tvSelectedCountries2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.holder_contentSelectionOpenCountryList, "field 'holderContentSelectionOpenCountryList' and method 'myClick'");
    target.holderContentSelectionOpenCountryList = Utils.castView(view, R.id.holder_contentSelectionOpenCountryList, "field 'holderContentSelectionOpenCountryList'", LinearLayout.class);
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.tvSelectedGenres2 = Utils.findRequiredViewAsType(source, R.id.tv_selectedGenres2, "field 'tvSelectedGenres2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.holder_contentSelectionOpenGenresList, "field 'holderContentSelectionOpenGenresList' and method 'myClick'");
    target.holderContentSelectionOpenGenresList = Utils.castView(view, R.id.holder_contentSelectionOpenGenresList, "field 'holderContentSelectionOpenGenresList'", LinearLayout.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_menu_close, "field 'imMenuClose' and method 'myClick'");
    // Despite its prefix, this view is bound as a LinearLayout, so the layout must declare it as
    // one or castView throws.
    target.imMenuClose = Utils.castView(view, R.id.im_menu_close, "field 'imMenuClose'", LinearLayout.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_contentSelectionLowerBody, "field 'holderContentSelectionLowerBody' and method 'myClick'");
    target.holderContentSelectionLowerBody = Utils.castView(view, R.id.holder_contentSelectionLowerBody, "field 'holderContentSelectionLowerBody'", LinearLayout.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Unlike the other clickable views, this one calls close rather than myClick.
    view = Utils.findRequiredView(source, R.id.holder_customize, "field 'holderCustomize' and method 'close'");
    target.holderCustomize = Utils.castView(view, R.id.holder_customize, "field 'holderCustomize'", LinearLayout.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field and clearing it before any other work makes a second unbind fail fast with
    // the exception below.
    CustomizeButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderContentSelectionUpperBody = null;
    target.imContentSelectionBestArtists = null;
    target.tvContentSelectionBestArtists = null;
    target.holderContentSelectionWorldArtist = null;
    target.imContentSelectionCountry = null;
    target.tvContentSelectionCountry = null;
    target.holderContentSelectionShowByCountry = null;
    target.tvSelectedCountries2 = null;
    target.holderContentSelectionOpenCountryList = null;
    target.tvSelectedGenres2 = null;
    target.holderContentSelectionOpenGenresList = null;
    target.imMenuClose = null;
    target.holderContentSelectionLowerBody = null;
    target.tvTitle = null;
    target.holderCustomize = null;

    // None of the kept views can be null here, because a binding object exists only if the
    // constructor set every one of them.
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
