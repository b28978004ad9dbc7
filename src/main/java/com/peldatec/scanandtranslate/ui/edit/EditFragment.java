package com.peldatec.scanandtranslate.ui.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.analytics.OpenScreenEvent;
import app.databinding.FragmentEditBinding;

import kotlin.Lazy;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import mf.a_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Fragment whose view binds to EditFragmentViewModel and reacts to its events. Its fields are
 * filled by the inject step in HiltEditFragmentBase.
 */
public final class EditFragment extends HiltEditFragmentBase {
    /**
     * Set by EditFragmentFieldInjector during attach. It stays null before that, so
     * getCustomAlertUtils must not run earlier.
     */
    public CustomAlertUtils customAlertUtils;

    private final Lazy viewModelDelegate;
    private final a_2 disposables;

    public EditFragment() {
        super(
                OpenScreenEvent.Edit,
                R.id.edit_fragment_id
        );

        EditFragmentOwnerProducer ownerProducer = new EditFragmentOwnerProducer(this);
        // The owner producer hands back this fragment, so the view model lives in this fragment's
        // own ViewModelStore and is shared by every getViewModel call.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.b(EditFragmentViewModel.class), new EditFragmentViewModelStoreProducer(ownerProducer), null);
        disposables = new a_2();
    }

    private final EditFragmentViewModel getViewModel() {
        return (EditFragmentViewModel) viewModelDelegate.getValue();
    }

    @Override
    public boolean G0(MenuItem item) {
        // Only the save item starts a save. Every item, save included, still reaches the
        // superclass.
        if (item.getItemId() == R.id.save) {
            getViewModel().save();
        }

        return super.G0(item);
    }

    @Override
    public void s0(Bundle savedInstanceState) {
        super.s0(savedInstanceState);

        // The subscription is kept in disposables so x0 can release it. Events emitted after that
        // are no longer handled.
        disposables.c(getViewModel()
                .getEvents()
                .h(event -> {
                    if (event instanceof EditFragmentViewModel.Event.ShowCropAlertEvent) {
                        getCustomAlertUtils().showCropAlert(
                                ((EditFragmentViewModel.Event.ShowCropAlertEvent) event).getPositiveAction(),
                                ((EditFragmentViewModel.Event.ShowCropAlertEvent) event).getNegativeAction()
                        );
                    } else if (Intrinsics.a(event, EditFragmentViewModel.Event.CropResetEvent.INSTANCE)) {
                        getCustomAlertUtils().showCropResetAlert();
                    } else if (Intrinsics.a(event, EditFragmentViewModel.Event.SaveSuccessEvent.INSTANCE)) {
                        // This branch only sends the result. Leaving the screen happens only on
                        // SaveFinishedEvent, a separate event.
                        sendResult("edit_fragment_result_ok_key");
                    } else if (Intrinsics.a(event, EditFragmentViewModel.Event.SaveFinishedEvent.INSTANCE)) {
                        androidx.navigation.fragment.a_2.a(this).v();
                    }
                })
        );
    }

    @Override
    public void v0(Menu menu, MenuInflater inflater) {
        Intrinsics.f(menu, "menu");
        Intrinsics.f(inflater, "inflater");

        inflater.inflate(R.menu.menu_editor, menu);

        super.v0(menu, inflater);
    }

    @Override
    public View w0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(inflater, "inflater");

        D1(true);

        FragmentEditBinding binding = FragmentEditBinding.inflate(inflater, container, false);
        binding.setViewModel(getViewModel());
        return binding.G();
    }

    @Override
    public void x0() {
        // Releases the event subscription from s0 before the superclass step runs.
        disposables.g();
        super.x0();
    }

    /**
     * Callers must run after injection. When the field is still null, its name is passed to
     * Intrinsics.x instead of a value being returned.
     */
    public final CustomAlertUtils getCustomAlertUtils() {
        CustomAlertUtils customAlertUtils = this.customAlertUtils;
        if (customAlertUtils != null) {
            return customAlertUtils;
        }

        Intrinsics.x("customAlertUtils");
        return null;
    }
}
