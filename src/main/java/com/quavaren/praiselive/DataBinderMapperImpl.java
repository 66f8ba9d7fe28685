/*
 * Resolves data-binding objects for the app's seven binding layouts. A static table turns each
 * layout resource id into a local constant. getDataBinder uses that constant and the root view's
 * tag to pick and construct the binding class, rejecting any tag other than the expected
 * "layout/<name>_0" string. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns the BR numbers 0 to 4 into names. collectDependencies chains the
 * library's base adapter mapper so its bindings resolve too.
 */
package com.quavaren.praiselive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavaren.praiselive.databinding.ActivityGetInvolvedBindingImpl;
import com.quavaren.praiselive.databinding.FragmentNotificationsBindingImpl;
import com.quavaren.praiselive.databinding.FragmentPodcastsBindingImpl;
import com.quavaren.praiselive.databinding.GetInvolvedHeaderBindingImpl;
import com.quavaren.praiselive.databinding.ItemEpisodeBindingImpl;
import com.quavaren.praiselive.databinding.ItemEpisodeHeaderBindingImpl;
import com.quavaren.praiselive.databinding.ItemTopicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, which
   * getDataBinder treats as a layout not handled here.
   */
  private static final int LAYOUT_ACTIVITYGETINVOLVED = 1;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 2;

  private static final int LAYOUT_FRAGMENTPODCASTS = 3;

  private static final int LAYOUT_GETINVOLVEDHEADER = 4;

  private static final int LAYOUT_ITEMEPISODE = 5;

  private static final int LAYOUT_ITEMEPISODEHEADER = 6;

  private static final int LAYOUT_ITEMTOPIC = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_involved, LAYOUT_ACTIVITYGETINVOLVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_podcasts, LAYOUT_FRAGMENTPODCASTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_involved_header, LAYOUT_GETINVOLVEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode, LAYOUT_ITEMEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode_header, LAYOUT_ITEMEPISODEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic, LAYOUT_ITEMTOPIC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag fails loudly here rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGETINVOLVED: {
          // Each case accepts only the single tag for its layout; any other tag for a known layout
          // id raises IllegalArgumentException.
          if ("layout/activity_get_involved_0".equals(tag)) {
            return new ActivityGetInvolvedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_involved is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCASTS: {
          if ("layout/fragment_podcasts_0".equals(tag)) {
            return new FragmentPodcastsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcasts is invalid. Received: " + tag);
        }
        case  LAYOUT_GETINVOLVEDHEADER: {
          if ("layout/get_involved_header_0".equals(tag)) {
            return new GetInvolvedHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for get_involved_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODE: {
          if ("layout/item_episode_0".equals(tag)) {
            return new ItemEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODEHEADER: {
          if ("layout/item_episode_header_0".equals(tag)) {
            return new ItemEpisodeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episode_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPIC: {
          if ("layout/item_topic_0".equals(tag)) {
            return new ItemTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked for null; every path then ends in
    // null, or in the exception for a missing tag.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same value the layout table gives for absent ids.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets the data-binding runtime also consult the library's own mapper, which is created fresh
    // on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built only when convertBrIdToString first touches it;
   * the numbers and names match the BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "episode");
      sKeys.put(2, "item");
      sKeys.put(3, "topic");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: maps each tag string to its layout resource id,
   * built on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_get_involved_0", R.layout.activity_get_involved);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_podcasts_0", R.layout.fragment_podcasts);
      sKeys.put("layout/get_involved_header_0", R.layout.get_involved_header);
      sKeys.put("layout/item_episode_0", R.layout.item_episode);
      sKeys.put("layout/item_episode_header_0", R.layout.item_episode_header);
      sKeys.put("layout/item_topic_0", R.layout.item_topic);
    }
  }
}
