/*
 * Checks that LazyLoadFragment calls lazyLoad only once the fragment is visible and resumed, and
 * that a presenter added in initUI stops working after the host is destroyed. ListFragment adds a
 * counting presenter in initUI and calls it from lazyLoad, so the count shows how many loads
 * reached the presenter.
 */
package com.velroro;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.velroro.model.IModel;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LazyLoadFragmentTest {

    /**
     * Counts load() calls, but only while isAttach is set, so calls after the presenter is
     * detached leave the count unchanged.
     */
    static class ListPresenter extends BasePresenter<BaseView, IModel> {
        int loads;

        ListPresenter(BaseView view) {
            super(view, null);
        }

        void load() {
            if (isAttach) {
                loads++;
            }
        }
    }

    public static class ListFragment extends LazyLoadFragment {
        final ListPresenter presenter = new ListPresenter(this);

        @Override
        protected void initUI() {
            addPresenter(presenter);
        }

        @Override
        protected void lazyLoad() {
            presenter.load();
        }
    }

    @Test
    public void loadsOnceWhenItBecomesVisible() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ListFragment fragment = new ListFragment();
        // Added while marked not visible, the fragment must not load.
        fragment.setUserVisibleHint(false);
        host.get().getSupportFragmentManager().beginTransaction().add(fragment, "list").commitNow();
        assertEquals(0, fragment.presenter.loads);

        fragment.setUserVisibleHint(true);
        // Pausing and resuming after the hint turns true is expected to make exactly one load.
        host.pause().resume();
        assertEquals(1, fragment.presenter.loads);

        // After the host is destroyed, a direct load() must not be counted, showing the presenter
        // was detached.
        host.pause().stop().destroy();
        fragment.presenter.load();
        assertEquals(1, fragment.presenter.loads);
    }
}
