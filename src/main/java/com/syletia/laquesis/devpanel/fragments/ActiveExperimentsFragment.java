/*
 * Shows the A/B tests from freshly fetched definitions in a swipe-to-refresh list and lets a
 * developer add, change or remove debug test overrides through EditExperimentDialogFragment. Each
 * dialog callback edits the debug list held by Laquesis.getConfig(), sets it back there, saves it
 * through DevPreferenceManager, remembers the touched test name and calls onRefresh. onRefresh
 * asks Laquesis for new definitions, and on success the returned test list is rendered on the UI
 * thread, scrolled to the remembered name. The add button shows only while PreferencesManager
 * reports the dev panel enabled.
 */
package com.syletia.laquesis.devpanel.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.devpanel.R;
import com.syletia.laquesis.devpanel.adapters.AbTestsAdapter;
import com.syletia.laquesis.devpanel.adapters.AdapterItemClickListener;
import com.syletia.laquesis.devpanel.data.DevPreferenceManager;
import com.syletia.laquesis.devpanel.data.EditMode;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestData;
import com.syletia.laquesis.main.AlarmType;
import com.syletia.laquesis.main.Laquesis;

import java.util.Iterator;
import java.util.List;

public class ActiveExperimentsFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        AdapterItemClickListener<AbTest>, EditExperimentDialogFragment.EditExperimentDialogListener,
        Refreshable {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private View emptyView;
    private AbTestsAdapter adapter;
    private FloatingActionButton fab;
    /**
     * Name of the last added, edited or deleted test; the next render scrolls to the row whose
     * name matches it, ignoring case.
     */
    private String lastTestName;

    @Override
    public void onAddExperiment(String testName, String variant) {
        // The config list is changed, set back on the config and then also saved to preferences,
        // so both copies hold the same overrides.
        List<AbTest> list = Laquesis.getConfig().getDebugAbTestList();
        list.add(new AbTest(testName, variant));
        Laquesis.getConfig().setDebugAbTestList(list);
        DevPreferenceManager.saveDebugAbTests(list);
        lastTestName = testName;
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.floatingButton) {
            EditExperimentDialogFragment dialog = EditExperimentDialogFragment.newInstance(EditMode.ADD);
            dialog.setListener(this);
            // The tag lets onCreate find this dialog again after the fragment is recreated.
            dialog.show(getFragmentManager(), "editExperiment");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AbTestsAdapter(getContext());
        adapter.setListener(this);
        // A restored dialog comes back without its listener, because that is a plain field set
        // through setListener, so it is reattached here.
        if (savedInstanceState != null) {
            EditExperimentDialogFragment dialog = (EditExperimentDialogFragment) getFragmentManager().findFragmentByTag("editExperiment");
            if (dialog != null) {
                dialog.setListener(this);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ldp_fragment_list, container, false);
    }

    @Override
    public void onDeleteExperiment(String testName) {
        List<AbTest> list = Laquesis.getConfig().getDebugAbTestList();
        // The iterator's remove lets entries be dropped while looping; every test whose name
        // matches ignoring case is removed, not just the first.
        Iterator<AbTest> iterator = list.iterator();
        while (iterator.hasNext()) {
            AbTest test = iterator.next();
            if (test.getName().equalsIgnoreCase(testName)) {
                iterator.remove();
            }
        }
        Laquesis.getConfig().setDebugAbTestList(list);
        DevPreferenceManager.saveDebugAbTests(list);
        lastTestName = testName;
        onRefresh();
    }

    @Override
    public void onEditExperiment(String testName, String variant) {
        List<AbTest> list = Laquesis.getConfig().getDebugAbTestList();
        boolean edited = false;
        // Every case-insensitive name match gets the new variant.
        for (AbTest test : list) {
            if (test.getName().equalsIgnoreCase(testName)) {
                test.setVariation(variant);
                edited = true;
            }
        }

        // If no test matched, the edit falls back to adding a test with that name and variant.
        if (edited) {
            Laquesis.getConfig().setDebugAbTestList(list);
            DevPreferenceManager.saveDebugAbTests(list);
            lastTestName = testName;
            onRefresh();
        } else {
            // stange situation, if you get here
            onAddExperiment(testName, variant);
        }
    }

    @Override
    public void onRefresh() {
        // The result arrives through the callback rather than at return. Both outcomes stop the
        // refresh spinner, and a null result leaves the list as it was.
        Laquesis.fetchNewDefinitions(AlarmType.FOREGROUND, new Callback<AbTestData>() {
            @Override
            public void onSuccess(AbTestData data) {
                refreshLayout.setRefreshing(false);
                if (data != null) {
                    applyTests(data.getTestList());
                }
            }

            @Override
            public void onError(Exception e) {
                refreshLayout.setRefreshing(false);
            }
        });
        // Runs right after starting the fetch, without waiting for it. fab must already be bound,
        // which onViewCreated ensures before onResume calls this.
        if(PreferencesManager.isDevPanelEnabled()) {
            fab.show();
        } else {
            fab.hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every time the fragment resumes, definitions are fetched again and the list is redrawn.
        onRefresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.listView);
        emptyView = view.findViewById(R.id.emptyLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        fab = view.findViewById(R.id.floatingButton);
        fab.setOnClickListener(this);
    }

    @Override
    public void onAdapterItemClick(AbTest item) {
        // Opens the dialog in EDIT mode seeded with this test's name and current variation.
        EditExperimentDialogFragment dialog = EditExperimentDialogFragment.newInstance(EditMode.EDIT, item.getName(), item.getVariation());
        dialog.setListener(this);
        dialog.show(getFragmentManager(), "editExperiment");
    }

    private void applyTests(List<AbTest> tests) {
        showTests(tests);
    }

    private void showTests(List<AbTest> list) {
        // Defaults to the top row. For example, with lastTestName exp_b and rows [exp_a, EXP_B],
        // the loop stops at index 1.
        int position = 0;
        if (lastTestName != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equalsIgnoreCase(lastTestName)) {
                    position = i;
                    break;
                }
            }
        }
        // A detached fragment has no activity, so rendering is skipped. Otherwise it is posted
        // with runOnUiThread, so adapter and view updates happen on the UI thread whatever thread
        // the callback ran on.
        if (getActivity() != null) {
            final int delayedPosition = position;
            getActivity().runOnUiThread(() -> renderList(list, delayedPosition));
        }
    }

    private void renderList(List<AbTest> list, int position) {
        adapter.setData(list);
        // The empty placeholder shows only when the adapter ends up with no rows.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.scrollToPosition(position);
    }
}
