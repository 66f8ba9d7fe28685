/*
 * Holds the data binding for one topic row and reports its switch toggles to an optional listener.
 * bind() stores the topic that the switch callback later reads back from the binding.
 */
package com.quavaren.praiselive.Util;

import androidx.recyclerview.widget.RecyclerView;

import com.quavaren.praiselive.databinding.ItemTopicBinding;
import com.quavaren.push.model.Topic;

public class TopicViewHolder extends RecyclerView.ViewHolder {

    private final ItemTopicBinding binding;

    public interface OnTopicCheckedChangedListener {
        void onTopicCheckedChanged(Topic topic, boolean checked);
    }

    public TopicViewHolder(ItemTopicBinding binding, OnTopicCheckedChangedListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        // With a null listener the switch gets no callback, so toggles on that row are not
        // reported at all.
        if (listener != null) {
            binding.switchTopic.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The switch can change before bind() has set a topic, and such events are dropped
                // instead of reporting a null topic.
                if (this.binding.getTopic() != null) {
                    listener.onTopicCheckedChanged(this.binding.getTopic(), isChecked);
                }
            });
        }
    }

    public void bind(Topic item) {
        binding.setTopic(item);
        // Applies the new topic at once rather than on the next frame, so a recycled row does not
        // briefly show the previous topic.
        binding.executePendingBindings();
    }
}
