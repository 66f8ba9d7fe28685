/*
 * Shows a master switch for push notifications and a list of push topics taken from the injected
 * Jacapush. The topic list comes from observing jacapush.getTopics(), and each update replaces the
 * adapter's contents entirely. Each row's toggle reports to this fragment through
 * OnTopicCheckedChangedListener, and the fragment forwards it to updateSubscription. The master
 * switch calls setEnabled and shows or hides the list. onViewCreated runs before
 * onActivityCreated, so the switch listener is already attached when the initial checked state is
 * set.
 */
package com.quavaren.praiselive.notifications;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavaren.praiselive.R;
import com.quavaren.praiselive.Util.TopicViewHolder;
import com.quavaren.praiselive.databinding.FragmentNotificationsBinding;
import com.quavaren.praiselive.databinding.ItemTopicBinding;
import com.quavaren.push.Jacapush;
import com.quavaren.push.model.Topic;

import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationsFragment extends DaggerFragment implements TopicViewHolder.OnTopicCheckedChangedListener {

    private static final String TAG = NotificationsFragment.class.getSimpleName();

    private FragmentNotificationsBinding binding;

    /**
     * Set during onAttach, before any view callback reads it.
     */
    @Inject
    Jacapush jacapush;

    private RecyclerView recyclerView;
    private TopicAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
        binding.setLifecycleOwner(this);

        RecyclerView noticationsRv = binding.noticationsRv;
        noticationsRv.setHasFixedSize(true);
        noticationsRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is kept in a field so the topics observer can pass new lists to it.
        noticationsRv.setAdapter(adapter = new TopicAdapter(this));

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Observes with the view as owner, so updates stop when the view is destroyed and a
        // recreated view adds no second observer. Null topics empty the list.
        jacapush.getTopics().observe(getViewLifecycleOwner(), topics -> {
            if (topics != null) {
                Log.d(TAG, "observed topics");
                for (Topic topic : topics) {
                    Log.d(TAG, "topic " + topic.getTopicId() + " - " + topic.getDisplayName());
                }
            }
            adapter.setItems(topics);
        });

        // The switch is only ever set to checked here, never unchecked, so its off state comes
        // from the layout. When setChecked(true) changes the state, it fires the listener, which
        // calls setEnabled(true) again.
        if (!jacapush.isEnabled()) {
            binding.noticationsRv.setVisibility(View.GONE);
        } else {
            binding.switchTopic.setChecked(true);
            binding.noticationsRv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.switchTopic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Exactly one of the two branches runs for any boolean value.
                if (Boolean.TRUE.equals(b)) {
                    jacapush.setEnabled(true);
                    binding.noticationsRv.setVisibility(View.VISIBLE);

                } else if (Boolean.FALSE.equals(b)) {
                    jacapush.setEnabled(false);
                    binding.noticationsRv.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
    }

    @Override
    public void onTopicCheckedChanged(Topic topic, boolean isEnabled) {
        Log.d(TAG, "onTopicCheckedChanged " + topic.getDisplayName() + " " + isEnabled);
        // A row toggle changes only that topic's subscription; the master switch and the list stay
        // as they are.
        jacapush.updateSubscription(topic, isEnabled);
    }

    /**
     * Keeps its own copy of the topics, so later changes to the observed list do not reach the
     * rows until setItems is called.
     */
    private static class TopicAdapter extends RecyclerView.Adapter<TopicViewHolder> {
        private final List<Topic> items = new ArrayList<>();
        private final TopicViewHolder.OnTopicCheckedChangedListener listener;

        TopicAdapter(@NonNull TopicViewHolder.OnTopicCheckedChangedListener listener) {
            this.listener = listener;

            // Stable ids come from getTopicId, so topic ids must be unique for RecyclerView to
            // match rows across a full refresh.
            setHasStableIds(true);
        }

        @NonNull
        @Override
        public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TopicViewHolder(ItemTopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
        }

        @Override
        public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).getTopicId();
        }

        /**
         * A null list clears every row, and any list triggers a full rebind.
         */
        void setItems(@Nullable List<Topic> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }
    }
}
