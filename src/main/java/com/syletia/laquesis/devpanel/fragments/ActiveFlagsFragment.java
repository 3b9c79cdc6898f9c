/*
 * Lists the flags from freshly fetched definitions with pull-to-refresh and lets a developer add,
 * toggle or remove debug flag overrides through EditFlagDialogFragment. Every dialog callback
 * changes the debug flag list from Laquesis.getConfig(), stores it back on the config and through
 * DevPreferenceManager, records the flag name and triggers onRefresh. onRefresh requests new
 * definitions; a successful result's flag list is drawn on the UI thread and scrolled to the
 * recorded flag. The add button is visible only while the dev panel is enabled in
 * PreferencesManager.
 */
package com.syletia.laquesis.devpanel.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.syletia.laquesis.devpanel.adapters.AdapterItemClickListener;
import com.syletia.laquesis.devpanel.adapters.FlagsAdapter;
import com.syletia.laquesis.devpanel.data.DevPreferenceManager;
import com.syletia.laquesis.devpanel.data.EditMode;
import com.syletia.laquesis.domain.entities.AbTestData;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.main.AlarmType;
import com.syletia.laquesis.main.Laquesis;

import java.util.Iterator;
import java.util.List;

public class ActiveFlagsFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        AdapterItemClickListener<Flag>, EditFlagDialogFragment.EditFlagDialogListener,
        Refreshable {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private View emptyView;
    private FlagsAdapter adapter;
    private FloatingActionButton fab;
    /**
     * Last flag that was added, toggled or deleted; the next render scrolls to the first row whose
     * name equals it, ignoring case.
     */
    private String lastFlagName;

    @Override
    public void onAddFlag(String flagName, boolean enabled) {
        // The config's list is modified in place, handed back to the config and persisted, keeping
        // the in-memory and stored overrides aligned.
        List<Flag> list = Laquesis.getConfig().getDebugFlagList();
        list.add(new Flag(flagName, enabled));
        Laquesis.getConfig().setDebugFlagList(list);
        DevPreferenceManager.saveDebugFlags(list);
        lastFlagName = flagName;
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.floatingButton) {
            EditFlagDialogFragment dialog = EditFlagDialogFragment.newInstance(EditMode.ADD);
            dialog.setListener(this);
            // Tagged so a recreated fragment can look the dialog up again in onCreate.
            dialog.show(getFragmentManager(), "editFlag");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FlagsAdapter(getContext());
        adapter.setListener(this);
        // After recreation, the restored dialog has lost its listener, which lives only in a
        // field, so this fragment re-registers itself.
        if (savedInstanceState != null) {
            EditFlagDialogFragment dialog = (EditFlagDialogFragment) getFragmentManager().findFragmentByTag("editFlag");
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
    public void onDeleteFlag(String flagName) {
        List<Flag> list = Laquesis.getConfig().getDebugFlagList();
        // Iterator removal allows deleting during the loop, and all case-insensitive matches are
        // dropped.
        Iterator<Flag> iterator = list.iterator();
        while (iterator.hasNext()) {
            Flag test = iterator.next();
            if (test.getName().equalsIgnoreCase(flagName)) {
                iterator.remove();
            }
        }
        Laquesis.getConfig().setDebugFlagList(list);
        DevPreferenceManager.saveDebugFlags(list);
        lastFlagName = flagName;
        onRefresh();
    }

    @Override
    public void onEditFlag(String flagName, boolean enabled) {
        List<Flag> list = Laquesis.getConfig().getDebugFlagList();
        boolean edited = false;
        // All entries whose name matches, ignoring case, get the new enabled state.
        for (Flag test : list) {
            if (test.getName().equalsIgnoreCase(flagName)) {
                test.setEnabled(enabled);
                edited = true;
            }
        }

        // When nothing matched, the change is treated as a new flag instead.
        if (edited) {
            Laquesis.getConfig().setDebugFlagList(list);
            DevPreferenceManager.saveDebugFlags(list);
            lastFlagName = flagName;
            onRefresh();
        } else {
            // stange situation, if you get here
            onAddFlag(flagName, enabled);
        }
    }

    @Override
    public void onRefresh() {
        // The fetch reports back through the callback; success and error both end the spinner, and
        // a null result keeps the current rows.
        Laquesis.fetchNewDefinitions(AlarmType.FOREGROUND, new Callback<AbTestData>() {
            @Override
            public void onSuccess(AbTestData data) {
                refreshLayout.setRefreshing(false);
                if (data != null) {
                    applyFlags(data.getFlagList());
                }
            }

            @Override
            public void onError(Exception e) {
                refreshLayout.setRefreshing(false);
            }
        });
        // Decided at once, not after the fetch completes; depends on fab having been found in
        // onViewCreated, which precedes onResume.
        if(PreferencesManager.isDevPanelEnabled()) {
            fab.show();
        } else {
            fab.hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment always refetches and redraws.
        onRefresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.listView);
        emptyView = view.findViewById(R.id.emptyLayout);
        ((TextView)view.findViewById(R.id.emptyMessageText)).setText("No active flags found.");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        fab = view.findViewById(R.id.floatingButton);
        fab.setOnClickListener(this);
    }

    @Override
    public void onAdapterItemClick(Flag item) {
        // Seeds an EDIT-mode dialog with the clicked flag's name and state.
        EditFlagDialogFragment dialog = EditFlagDialogFragment.newInstance(EditMode.EDIT, item.getName(), item.isEnabled());
        dialog.setListener(this);
        dialog.show(getFragmentManager(), "editFlag");
    }

    private void applyFlags(List<Flag> flags) {
        showFlags(flags);
    }

    private void showFlags(List<Flag> list) {
        // Starts at the first row. For example, lastFlagName beta against rows [alpha, Beta,
        // gamma] breaks at index 1; no match keeps 0.
        int position = 0;
        if (lastFlagName != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equalsIgnoreCase(lastFlagName)) {
                    position = i;
                    break;
                }
            }
        }
        // Without an attached activity nothing is drawn; otherwise the list update is posted to
        // the UI thread regardless of which thread delivered the result.
        if (getActivity() != null) {
            final int delayedPosition = position;
            getActivity().runOnUiThread(() -> renderList(list, delayedPosition));
        }
    }

    private void renderList(List<Flag> list, int position) {
        adapter.setData(list);
        // Placeholder visible only when the adapter holds zero rows.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.scrollToPosition(position);
    }
}
