/*
 * Shows a list of doors, grouped by type, and reports which one the user taps. The doors travel in
 * the arguments as a serialized ArrayList, so they survive re-creation, but the Listener is a
 * plain field, so a re-created instance has none until setListener is called again. A parent can
 * add the fragment itself, as ContractsFragment does, or showOver can place it over an activity's
 * content view and removeFrom can take it away. On view creation buildRows flattens the doors into
 * a mixed list of header strings and DoorViewModels, which the inner adapter renders with two cell
 * types.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DoorViewModel;
import com.belbetec.belbetec.ui.components.customviews.DoorViewModelCell;
import com.belbetec.belbetec.ui.modules.contracts.cells.HeaderDesambiguateDoorCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks which of several doors to open. The doors are listed under a header per door type
 * (entrance, inner door, exit), keeping their given order within each type. A tap reports the
 * door id; the close button reports a close. The host removes the fragment.
 */
public class DesambiguateDoorFragment extends Fragment {

    private static final String PARAM_DOORS = "param_doors";

    public interface Listener {
        void doorSelected(long doorId);

        void clickedClose();
    }

    @BindView(R.id.fragment_desambiguate_door_recyclerView)
    RecyclerView recyclerView;

    /**
     * Tag under which showOver adds the fragment and removeFrom looks it up, in the activity's own
     * fragment manager.
     */
    private static final String TAG_OVER_SCREEN = "service_doors";

    private Listener listener;

    public static DesambiguateDoorFragment newInstance(List<Door> doors) {
        Bundle args = new Bundle();
        // Copied into an ArrayList so the Bundle gets a Serializable list whatever List type the
        // caller passed.
        args.putSerializable(PARAM_DOORS, new ArrayList<>(doors));
        DesambiguateDoorFragment fragment = new DesambiguateDoorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** Offers the doors over the whole screen of the activity, which hears the pick. */
    public static void showOver(FragmentActivity activity, List<Door> doors, Listener listener) {
        DesambiguateDoorFragment fragment = newInstance(doors);
        fragment.setListener(listener);
        // android.R.id.content is the activity's root content frame, so the chooser covers the
        // whole screen; replace removes any other fragment already in that frame.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, TAG_OVER_SCREEN).commitAllowingStateLoss();
    }

    /** Takes away the doors that showOver offered, if they show. */
    public static void removeFrom(FragmentActivity activity) {
        // Does nothing when no fragment carries the tag.
        Fragment doors = activity.getSupportFragmentManager().findFragmentByTag(TAG_OVER_SCREEN);
        if (doors != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(doors).commitAllowingStateLoss();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_desambiguate_door, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The rows are built once here from the arguments and are not rebuilt later.
        recyclerView.setAdapter(new DoorsAdapter(buildRows(requireContext(), getParamDoors())));
    }

    @SuppressWarnings("unchecked")
    private List<Door> getParamDoors() {
        // Missing arguments or a missing entry both give an empty list, so buildRows then yields
        // no rows.
        List<Door> doors = getArguments() == null ? null : (List<Door>) getArguments().getSerializable(PARAM_DOORS);
        return doors == null ? new ArrayList<>() : doors;
    }

    /**
     * One header row per door type present, followed by that type's doors.
     */
    private static List<Object> buildRows(Context context, List<Door> doors) {
        // Example: doors [exit A, entrance B, untyped C, exit D] give rows [entrance header, B,
        // exit header, A, D, doors header, C]. A type with no doors gets no header.
        List<Object> rows = new ArrayList<>();
        for (Door.Type type : new Door.Type[]{Door.Type.ENTRANCE, Door.Type.INTERMEDIATE, Door.Type.EXIT}) {
            boolean headerAdded = false;
            for (Door door : doors) {
                if (door.getType() == type) {
                    if (!headerAdded) {
                        // getString resolves the title now, so header rows hold display text and
                        // not resource ids.
                        rows.add(context.getString(getTypeName(type)));
                        headerAdded = true;
                    }
                    rows.add(new DoorViewModel(context, door));
                }
            }
        }
        // Doors without a type go last, under the generic header.
        boolean headerAdded = false;
        for (Door door : doors) {
            if (door.getType() == null) {
                if (!headerAdded) {
                    rows.add(context.getString(R.string.doors));
                    headerAdded = true;
                }
                rows.add(new DoorViewModel(context, door));
            }
        }
        return rows;
    }

    /**
     * Only ENTRANCE and EXIT are matched by name; INTERMEDIATE and any other type get the
     * intermediate-door label.
     */
    private static int getTypeName(Door.Type type) {
        switch (type) {
            case ENTRANCE:
                return R.string.label_entrance;
            case EXIT:
                return R.string.label_exit;
            default:
                return R.string.label_intermediate_door;
        }
    }

    @OnClick(R.id.fragment_desambiguate_door_btnClose)
    void clickedClose() {
        if (listener != null) {
            listener.clickedClose();
        }
    }

    private void clickedDoor(DoorViewModel door) {
        // A door whose view model has no id is ignored on tap, so the listener only ever receives
        // a non-null id.
        if (listener != null && door.getDoorId() != null) {
            listener.doorSelected(door.getDoorId());
        }
    }

    /**
     * Rows are either a header title (String) or a door (DoorViewModel).
     */
    private class DoorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_DOOR = 1;

        private final List<Object> rows;

        DoorsAdapter(List<Object> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemViewType(int position) {
            // The row's Java type picks the cell: any String is a header, and anything else is
            // treated as a DoorViewModel.
            return rows.get(position) instanceof String ? TYPE_HEADER : TYPE_DOOR;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Cells are built in code rather than inflated, so each is given explicit layout
            // params below, full width and as tall as its content.
            View cell = viewType == TYPE_HEADER
                    ? new HeaderDesambiguateDoorCell(parent.getContext())
                    : new DoorViewModelCell(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous ViewHolder is enough, because binding casts itemView directly.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof String) {
                // Every header but the first is separated from the doors above it.
                ((HeaderDesambiguateDoorCell) holder.itemView).fillData((String) row, position > 0);
            } else {
                DoorViewModel door = (DoorViewModel) row;
                ((DoorViewModelCell) holder.itemView).fillData(door);
                // The click listener is set again on every bind, so a recycled cell always reports
                // the door it now shows.
                holder.itemView.setOnClickListener(v -> clickedDoor(door));
            }
        }
    }
}
