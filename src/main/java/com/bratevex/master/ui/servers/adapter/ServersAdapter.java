/*
 * Shows VPN servers as a two-level expandable list: each RootNode is a group row holding ChildNode
 * rows, and each ChildNode wraps one Server. ServersAdapter maps each node to a view type, and the
 * registered RootAdapter and ChildAdapter providers inflate and bind the rows for those types.
 * Both providers read the owning adapter's selectedServer to mark selection and ask the VpnManager
 * for each server's ping. Tapping a group toggles its expansion and animates its arrow, while
 * tapping a server passes that server to clickListener. Both public fields are read only at bind
 * or click time, so a new selection shows after the rows are rebound.
 */
package com.bratevex.master.ui.servers.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevex.master.manager.VpnManager;
import com.bratevex.network.model.Server;
import com.bratevex.base.ui.BindingViewHolder;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flashspeed.pro.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ItemServerBinding;
import app.binding.ItemServerRootBinding;
import app.settings.FlagLoader;

import display.ServerLabels;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServersAdapter extends BaseNodeAdapter {
    /**
     * Compared with Server.equals on every bind, both for the child's check view and for the group
     * that contains it. Assigning it changes nothing on screen until the affected rows are bound
     * again.
     */
    public Server selectedServer;
    /**
     * Receives the server of a tapped child row. While it is null, tapping a child does nothing.
     */
    public Function1<? super Server, Unit> clickListener;
    public ServersAdapter(List list, VpnManager manager, int spanCount) {
        super(null);

        // Providers are registered by their item view type. The RootAdapter reports 0 (a full-span
        // row) and the ChildAdapter reports 1, and these must match the values of getItemType.
        addFullSpanNodeProvider(new RootAdapter(manager));
        addNodeProvider(new ChildAdapter(manager));
    }

    /**
     * Picks the provider for a row: a RootNode gets 0 and a ChildNode gets 1. Any other BaseNode
     * gets -1, and no provider is registered for that type.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        return node instanceof RootNode ? 0 : node instanceof ChildNode ? 1 : -1;
    }

    /**
     * A group row whose children are shown beneath it only while it is expanded.
     */
    public static final class RootNode extends BaseExpandNode {
        public final List<ChildNode> nodes;

        public final List<BaseNode> children;

        public RootNode(List<ChildNode> nodes) {
            this.nodes = nodes;
            // The node list is stored twice. The nodes field keeps the typed list, which is used
            // for equality and binding, and children is what getChildNode() hands to the tree
            // logic when expanding.
            this.children = (List) nodes;
            // Every group starts collapsed. isExpanded is what the expand/collapse toggle reads
            // and what bindView uses to rotate the arrow.
            setExpanded(false);
        }

        @Override
        public List<BaseNode> getChildNode() {
            return children;
        }

        /**
         * Two groups are equal when their child lists are equal element by element, meaning the
         * same servers in the same order. The expanded state is not compared.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RootNode)) {
                return false;
            }
            RootNode rootNode = (RootNode) other;
            if (!nodes.equals(rootNode.nodes)) {
                return false;
            }
            return true;
        }

        /**
         * Hashes the same list that equals compares, so equal groups hash alike.
         */
        @Override
        public int hashCode() {
            return nodes.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("RootNode(nodes=").append(nodes).append(')').toString();
        }
    }

    /**
     * A leaf row for one server. getChildNode returns null because there is nothing beneath it to
     * expand.
     */
    public static final class ChildNode extends BaseNode {
        public final Server server;

        public ChildNode(Server server) {
            this.server = server;
        }

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }

        /**
         * Equality depends only on Server.equals, so two nodes wrapping equal servers count as the
         * same row. A node whose server is null throws here and in hashCode.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChildNode)) {
                return false;
            }
            ChildNode nodeToCompare = (ChildNode) other;
            if (!this.server.equals(nodeToCompare.server)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.server.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("ChildNode(server=").append(this.server).append(')').toString();
        }
    }

    /**
     * Lets a provider work with a typed view binding and a typed node. Subclasses supply the
     * binding factory and the bind logic, and the convert overrides cast the generic holder and
     * node to those types.
     */
    public abstract static class BindingAdapter<T extends ViewBinding, D extends BaseNode>
            extends BaseNodeProvider {
        public abstract T createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

        public abstract void bindView(BindingViewHolder<T> bindingViewHolder, D group,
                List<? extends Object> list);

        /**
         * A full bind passes an empty payload list, which bindView treats as "set state directly"
         * rather than "animate".
         */
        @Override
        public void convert(BaseViewHolder holder, BaseNode group) {
            bindView((BindingViewHolder<T>) holder, (D) group, Collections.emptyList());
        }

        /**
         * A partial bind forwards the payloads, so bindView can tell an expansion toggle from a
         * full rebind.
         */
        @Override
        public void convert(BaseViewHolder holder, BaseNode group, List<?> list) {
            bindView((BindingViewHolder<T>) holder, (D) group, list);
        }

        /**
         * The view is never inflated from this id. onCreateViewHolder below builds the holder from
         * createViewBinding instead.
         */
        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return new BindingViewHolder<>(createViewBinding(layoutInflater,parent));
        }
    }

    public static final class RootAdapter extends BindingAdapter<ItemServerRootBinding, RootNode> {
        public final VpnManager manager;

        public RootAdapter(VpnManager manager) {
            this.manager = manager;
        }

        /**
         * Must stay 0 to match getItemType for RootNode.
         */
        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public ItemServerRootBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
            return ItemServerRootBinding.bind(inflater.inflate(R.layout.item_server_root, parent, false));
        }

        // Toggles the clicked root node between expanded and collapsed. The Unit payload makes the
        // group row rebind with a payload, so its arrow is animated.
        @Override
        public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
            getAdapter().expandOrCollapse(position, true, true, Unit.INSTANCE);
        }

        @Override
        public void bindView(BindingViewHolder<ItemServerRootBinding> bindingViewHolder,
                RootNode rootData, List<? extends Object> payloads) {
            // The header takes its flag, group name, load and latency from the first server in the
            // group. This assumes the node list is not empty, because get(0) on an empty list cannot
            // return a first element.
            Server server = rootData.nodes.get(0).server;
            // If the owning adapter is not a ServersAdapter, selectedServer stays null and the
            // group is never marked selected.
            BaseNodeAdapter adapter = getAdapter();
            ServersAdapter serversAdapter = adapter instanceof ServersAdapter ? (ServersAdapter) adapter : null;
            Server selectedServer = serversAdapter != null ? serversAdapter.selectedServer : null;
            ItemServerRootBinding binding = bindingViewHolder.viewBinding;
            FlagLoader.loadFlag(binding.serverIcon, server);
            binding.name.setText(server.getGroupName());
            ServerLabels.setUsage(binding.usageText, server.getLoad());
            // The group's latency is the ping of the first server's host, not an aggregate over
            // the group.
            ServerLabels.setLatency(binding.latencyText, manager.getPing(server.getHost()));
            ConstraintLayout container = binding.container;
            List<ChildNode> nodes = rootData.nodes;
            boolean hasSelected = false;
            // Stops at the first child whose server equals the selection. For example, in a group
            // of three where the second server is selected, two checks are made and the group is
            // highlighted.
            if (serversAdapter != null) {
                Iterator<ChildNode> it = nodes.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (it.next().server.equals(selectedServer)) {
                        hasSelected = true;
                        break;
                    }
                }
            }
            container.setSelected(hasSelected);
            // With no payloads the arrow jumps straight to its angle, so a fresh or recycled row
            // is correct at once. With any payload, such as the Unit sent by onClick, the arrow
            // turns over 250 ms instead.
            if (payloads.isEmpty()) {
                binding.arrow.setRotation(rootData.isExpanded() ? -180.0f : 0.0f);
                return;
            }
            // An expanded group points its arrow at -180 degrees and a collapsed group at 0,
            // matching the direct-set case above.
            if (rootData.isExpanded()) {
                binding.arrow.animate()
                        .rotation(-180.0f)
                        .setDuration(250L)
                        .start();
                return;
            }
            binding.arrow.animate()
                    .rotation(0.0f)
                    .setDuration(250L)
                    .start();
        }

    }

    public static final class ChildAdapter extends BindingAdapter<ItemServerBinding, ChildNode> {
        public final VpnManager manager;
        public final int itemType;

        public ChildAdapter(VpnManager manager) {
            this.manager = manager;
            // Fixed at 1 so that it matches getItemType for ChildNode.
            this.itemType = 1;
        }

        @Override
        public int getItemViewType() {
            return itemType;
        }

        @Override
        public ItemServerBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
            View root = inflater.inflate(R.layout.item_server, parent, false);
            // The variable missingId tracks the view ID currently being looked up. If a lookup
            // fails, the exception names the resource that is missing from the layout.
            int missingId = R.id.isSelected;
            ImageView isSelected = ViewBindings.findChildViewById(root, R.id.isSelected);
            if (isSelected != null) {
                missingId = R.id.latencyText;
                TextView latencyText = ViewBindings.findChildViewById(root, R.id.latencyText);
                if (latencyText != null) {
                    missingId = R.id.name;
                    TextView name = ViewBindings.findChildViewById(root, R.id.name);
                    if (name != null) {
                        missingId = R.id.serverIcon;
                        ShapeableImageView serverIcon = ViewBindings.findChildViewById(root, R.id.serverIcon);
                        if (serverIcon != null) {
                            missingId = R.id.usageText;
                            TextView usageText = ViewBindings.findChildViewById(root, R.id.usageText);
                            if (usageText != null) {
                                // The root is cast to ConstraintLayout, so the item_server
                                // layout's root view must be of that type.
                                return new ItemServerBinding((ConstraintLayout) root, isSelected, latencyText, name, serverIcon, usageText);
                            }
                        }
                    }
                }
            }
            // For example, if name is absent, missingId was last set to R.id.name, so the message
            // names that resource rather than one found earlier.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, BaseNode item, int position) {
            ChildNode childNode = item instanceof ChildNode ? (ChildNode)item : null;
            if (childNode != null) {
                BaseNodeAdapter adapter = getAdapter();
                ServersAdapter serversAdapter = adapter instanceof ServersAdapter ? (ServersAdapter)adapter : null;
                if (serversAdapter != null) {
                    Function1<? super Server, Unit> listener = serversAdapter.clickListener;
                    if (listener != null) {
                        listener.invoke(childNode.server);
                    }
                }
            }
        }

        @Override
        public void bindView(BindingViewHolder<ItemServerBinding> bindingViewHolder,
                ChildNode childNode, List<? extends Object> payloads) {
            Server server = childNode.server;
            BaseNodeAdapter adapter = getAdapter();
            ServersAdapter serversAdapter = adapter instanceof ServersAdapter ? (ServersAdapter) adapter : null;
            // A row counts as selected only when its server equals selectedServer. With no owning
            // ServersAdapter it is never selected.
            boolean isSelected = serversAdapter != null && childNode.server.equals(serversAdapter.selectedServer);
            ItemServerBinding binding = bindingViewHolder.viewBinding;
            FlagLoader.loadFlag(binding.serverIcon, server);
            // A child row shows getAlisaName, while its group header shows getGroupName of the
            // group's first server.
            binding.name.setText(server.getAlisaName());
            ServerLabels.setUsage(binding.usageText, server.getLoad());
            ServerLabels.setLatency(binding.latencyText, manager.getPing(server.getHost()));
            // The selection is shown through the selected state of the isSelected image rather
            // than the row container, unlike the group row.
            binding.isSelected.setSelected(isSelected);

        }
    }
}
