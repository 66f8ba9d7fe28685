/*
 * Shows the get-involved screen and turns the option its view model publishes into navigation.
 * After injection, onCreate inflates the data-bound layout and obtains GetInvolvedViewModel from
 * ViewModelProvider. It then hands the view model to the binding and observes its option LiveData.
 * Values 1 to 3 each open a web page in whatever app handles ACTION_VIEW. Value 4 starts
 * MenuHolderActivity with an extra. Any other value does nothing.
 */
package com.quavaren.praiselive.getinvolved;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.quavaren.praiselive.MenuHolderActivity.MenuHolderActivity;
import com.quavaren.praiselive.R;
import com.quavaren.praiselive.databinding.ActivityGetInvolvedBinding;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public class GetInvolvedActivity extends DaggerAppCompatActivity {

    private ActivityGetInvolvedBinding binding;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    GetInvolvedViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_involved);
        binding.executePendingBindings();

        // The lifecycle owner lets LiveData expressions in the layout update the views while the
        // activity is active.
        binding.setLifecycleOwner(this);

        // The provider's instance replaces the injected field, so the binding and the observer
        // share the view model that survives configuration changes. The provider builds it through
        // viewModelFactory on the first request.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(GetInvolvedViewModel.class);
        binding.setViewModel(viewModel);

        binding.header.menuCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The observer fires with the current value when it is registered and again on each later
        // setValue. For example, setting 3 calls showMakeADonation.
        viewModel.getInvolvedOption.observe(this, option -> {
            if (option==1)showReachTheOne();
            else if (option==2)showJoinPrayerTeam();
            else if (option==3)showMakeADonation();
            else if (option ==4)showContact();

        });
    }


    void showReachTheOne()
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://praiselive.org/reach-the-one/"));
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException.
        // The exception is printed and the screen stays as it is.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e){
            e.printStackTrace();
        }
    }

    void showJoinPrayerTeam()
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://praiselive.org/prayer-form-app/"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e){
            e.printStackTrace();
        }
    }

    void showMakeADonation()
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://praiselive.org/donate/"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e){
            e.printStackTrace();
        }
    }

    void showContact()
    {
        // This is an explicit intent for a class inside the app, unlike the three ACTION_VIEW
        // methods above.
        Intent intent = new Intent(this, MenuHolderActivity.class);
        // The value 2 is passed under the key frgToLoad for MenuHolderActivity to read.
        intent.putExtra("frgToLoad", 2);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e){
            e.printStackTrace();
        }
    }
}
