package com.bratevex.master.ui.servers.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cf.l_2;

import com.bratevex.master.manager.VpnManager;
import com.bratevex.network.model.Server;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flashspeed.pro.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ItemServerBinding;
import app.binding.ItemServerRootBinding;

import df.f_2;
import df.k_2;

import app.settings.FlagLoader;

import o6.b_2;

import views.ServerViews;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * Two-level server list: each RootNode groups the servers of one group, and its ChildNodes hold
 * the individual servers. View type 0 is a root row, and view type 1 is a server row.
 */
public final class ServersAdapter extends n6.a_2 {
    public Server selectedServer;
    public l_2<? super Server, se.d_2> clickListener;
    /**
     * The list and spanCount arguments are never read. The adapter starts with no data, so rows
     * appear only after data is supplied later.
     */
    public ServersAdapter(List list, VpnManager manager, int spanCount) {
        super((List)null);

        RootAdapter rootAdapter = new RootAdapter(manager);
        // Adds 0 to the inherited list j before the item providers are registered. Changing the
        // order or the value may alter how root rows behave.
        j.add(0);
        // Providers are registered by their c() type. The RootAdapter reports 0 and the
        // ChildAdapter reports 1, and these must match the values returned by B.
        D(rootAdapter);
        D(new ChildAdapter(manager));
    }

    @Override
    public int B(List<? extends b_2> data, int i) {
        f_2.f(data, "data");
        b_2 type = data.get(i);
        return type instanceof RootNode ? 0 : type instanceof ChildNode ? 1 : -1;
    }

    public static final class RootNode extends o6.a_2 {
        public final List<ChildNode> nodes;

        public final List<b_2> children;

        public RootNode(List<ChildNode> nodes) {
            this.nodes = nodes;
            // The node list is stored twice. The nodes field keeps the typed list, which is used
            // for equality and binding, and children is what a() hands to the tree logic when
            // expanding.
            this.children = k_2.a(nodes);
            // Every group starts collapsed. The flag a is what the expand/collapse toggle reads
            // and what bindView uses to rotate the arrow.
            this.a = false;
        }

        @Override
        public List<b_2> a() {
            return children;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RootNode)) {
                return false;
            }
            RootNode rootNode = (RootNode) other;
            if (!f_2.a(nodes, rootNode.nodes)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return nodes.hashCode();
        }

        @Override
        public String toString() {
            return android.support.v4.media.c_2.b("RootNode(nodes=").append(nodes).append(')').toString();
        }
    }

    public static final class ChildNode extends b_2 {
        public final Server server;

        public ChildNode(Server server) {
            f_2.f(server, "server");
            this.server = server;
        }

        /**
         * A server row is a leaf, so it returns null children. The toggle code treats null the
         * same as an empty list.
         */
        @Override
        public List<b_2> a() {
            return null;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChildNode)) {
                return false;
            }
            ChildNode nodeToCompare = (ChildNode) other;
            if (!f_2.a(this.server, nodeToCompare.server)) {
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
            return android.support.v4.media.c_2.b("ChildNode(server=").append(this.server).append(')').toString();
        }
    }

    /**
     * Holds the generated view binding so that providers can reach its views without looking them
     * up again. The root view of the binding becomes the item view.
     */
    public static final class BindingViewHolder<T extends v1.a_2> extends BaseViewHolder {
        public final T binding;

        public BindingViewHolder(T viewBinding) {
            super(viewBinding.e());

            f_2.f(viewBinding, "viewBinding");
            this.binding = viewBinding;
        }
    }

    public abstract static class BindingAdapter<T extends v1.a_2, D extends b_2>
            extends q6.a_2 {
        public abstract T createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

        public abstract void bindView(BindingViewHolder<T> bindingViewHolder, D group,
                List<? extends Object> list);

        @Override // q6.a_2
        public void a(BaseViewHolder holder, Object obj) {
            b_2 group = (b_2) obj;
            f_2.f(group, "item");
            // A full bind passes an empty payload list. In RootAdapter, that empty list means the
            // arrow is set directly instead of being animated.
            bindView((BindingViewHolder) holder, (D) group, EmptyList.x);
        }

        @Override // q6.a_2
        public void b(BaseViewHolder holder, Object obj,
                List list) {
            b_2 group = (b_2) obj;
            f_2.f(group, "item");
            bindView((BindingViewHolder<T>) holder, (D) group, list);
        }

        @Override // q6.a_2
        public int d() {
            return 0;
        }

        @Override // q6.a_2
        public BaseViewHolder f(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            f_2.e(layoutInflater, "layoutInflater");
            return new BindingViewHolder(createViewBinding(layoutInflater,parent));
        }
    }

    public static final class RootAdapter extends BindingAdapter<ItemServerRootBinding, RootNode> {
        public final VpnManager manager;

        public RootAdapter(VpnManager manager) {
            this.manager = manager;
        }

        @Override
        public int c() {
            return 0;
        }

        @Override
        public ItemServerRootBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
            return ItemServerRootBinding.bind(inflater.inflate(R.layout.item_server_root, parent, false));
        }

        // Toggles the clicked root node between expanded and collapsed.
        @Override
        public void e(BaseViewHolder holder, View view, Object obj, int i) {
            f_2.f((b_2) obj, "data");

            n6.a_2 adapter = g();
            f_2.c(adapter);
            se.d_2 unit = se.d_2.a;
            b_2 item = (b_2) adapter.e.get(i);
            if (item instanceof o6.a_2) {
                if (((o6.a_2) item).a) {
                    b_2 item2 = (b_2) adapter.e.get(i);
                    if (item2 instanceof o6.a_2) {
                        o6.a_2 parentNode = (o6.a_2) item2;
                        if (parentNode.a) {
                            // Adapter positions are offset by one when a header is present. Data
                            // index i and adapter position count therefore differ by that offset.
                            int count = (adapter.u() ? 1 : 0) + i;
                            parentNode.a = false;
                            Collection children = item2.a();
                            if (children == null || children.isEmpty()) {
                                // A group with no children has nothing to insert or remove, so
                                // only the row itself is refreshed.
                                adapter.f(count, unit);
                            } else {
                                List<b_2> childList = item2.a();
                                f_2.c(childList);
                                // Collapsing removes the flattened list of children returned by E.
                                // For nested nodes, that can be more items than the direct
                                // children.
                                List expandChildren = adapter.E(childList, null);
                                int nextExpandCount = expandChildren.size();
                                // The list is mutated before the change notifications are sent, so
                                // the item counts reported to the RecyclerView match the data.
                                adapter.e.removeAll(expandChildren);
                                adapter.f(count, unit);
                                // Removed rows start directly after the group row. For example, a
                                // group at position 3 with 4 servers removes positions 4 through
                                // 7.
                                adapter.a.e(count + 1, nextExpandCount);
                            }
                        }
                    }
                } else {
                    b_2 item3 = (b_2) adapter.e.get(i);
                    if (item3 instanceof o6.a_2) {
                        o6.a_2 parentNode2 = (o6.a_2) item3;
                        if (!parentNode2.a) {
                            int count2 = (adapter.u() ? 1 : 0) + i;
                            parentNode2.a = true;
                            Collection children2 = item3.a();
                            if (children2 == null || children2.isEmpty()) {
                                adapter.f(count2, unit);
                            } else {
                                List<b_2> childList2 = item3.a();
                                f_2.c(childList2);
                                List expandChildren2 = adapter.E(childList2, null);
                                int nextExpandCount2 = expandChildren2.size();
                                // Inserts the children right after the group at data index i. The
                                // notification uses the header-adjusted position, so a group at
                                // position 3 with 4 servers adds positions 4 through 7.
                                adapter.e.addAll(i + 1, expandChildren2);
                                adapter.f(count2, unit);
                                adapter.a.d(count2 + 1, nextExpandCount2);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void bindView(BindingViewHolder<ItemServerRootBinding> bindingViewHolder,
                RootNode rootData, List<? extends Object> payloads) {
            f_2.f(payloads, "payloads");
            // The header takes its flag, group name, load and latency from the first server in the
            // group. This assumes the node list is not empty, because i0 on an empty list cannot
            // return a first element.
            Server server = (Server) CollectionsKt___CollectionsKt.i0(rootData.nodes).server;
            n6.a_2 adapter = g();
            ServersAdapter serversAdapter = adapter instanceof ServersAdapter ? (ServersAdapter) adapter : null;
            Server selectedServer = serversAdapter != null ? serversAdapter.selectedServer : null;
            ShapeableImageView shapeableImageView = ((ItemServerRootBinding)bindingViewHolder.binding).serverIcon;
            f_2.e(shapeableImageView, "viewBinding.serverIcon");
            FlagLoader.loadFlag(shapeableImageView,server);
            ((ItemServerRootBinding)bindingViewHolder.binding).name.setText(server.groupName);
            TextView textView = ((ItemServerRootBinding)bindingViewHolder.binding).usageText;
            f_2.e(textView, "viewBinding.usageText");
            ServerViews.setUsageText(textView,server.load);
            TextView textView2 = ((ItemServerRootBinding)bindingViewHolder.binding).latencyText;
            f_2.e(textView2, "viewBinding.latencyText");
            ServerViews.setLatencyText(textView2,manager.getLatency(server.host));
            ConstraintLayout constraintLayout = ((ItemServerRootBinding)bindingViewHolder.binding).container;
            List<ChildNode> list = rootData.nodes;
            boolean z = false;
            // The group is highlighted when any of its servers equals the selected server. If
            // there is no ServersAdapter parent or the group is empty, the row stays unselected.
            if (serversAdapter != null && (!(list instanceof Collection) || !list.isEmpty())) {
                Iterator<ChildNode> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (f_2.a(((ChildNode) it.next()).server, selectedServer)) {
                        z = true;
                        break;
                    }
                }
            }
            constraintLayout.setSelected(z);
            // A full bind sets the arrow angle immediately. A partial bind, sent by the toggle,
            // animates the arrow for 250 ms to -180 degrees when expanded or 0 degrees when
            // collapsed.
            if (payloads.isEmpty()) {
                ((ItemServerRootBinding)bindingViewHolder.binding).arrow.setRotation(rootData.a ? -180.0f : 0.0f);
                return;
            }
            if (rootData.a) {
                ViewPropertyAnimator duration2 = ((ItemServerRootBinding)bindingViewHolder.binding).arrow.animate()
                        .rotation(-180.0f)
                        .setDuration(250L);
                duration2.start();
                return;
            }
            ViewPropertyAnimator duration22 = ((ItemServerRootBinding)bindingViewHolder.binding).arrow.animate()
                    .rotation(0.0f)
                    .setDuration(250L);
            duration22.start();
        }

    }

    public static final class ChildAdapter extends BindingAdapter<ItemServerBinding, ChildNode> {
        public final VpnManager manager;
        public final int itemType;

        public ChildAdapter(VpnManager manager) {
            this.manager = manager;
            this.itemType = 1;
        }

        @Override
        public int c() {
            return itemType;
        }

        @Override
        public ItemServerBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
            View inflate = inflater.inflate(R.layout.item_server, parent, false);
            // The variable i tracks the view ID currently being looked up. If a lookup fails, the
            // exception names the resource that is missing from the layout.
            int i = R.id.isSelected;
            ImageView imageView = (ImageView) aa.e_2.o(inflate, R.id.isSelected);
            if (imageView != null) {
                i = R.id.latencyText;
                TextView textView = (TextView) aa.e_2.o(inflate, R.id.latencyText);
                if (textView != null) {
                    i = R.id.name;
                    TextView textView2 = (TextView) aa.e_2.o(inflate, R.id.name);
                    if (textView2 != null) {
                        i = R.id.serverIcon;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) aa.e_2.o(inflate, R.id.serverIcon);
                        if (shapeableImageView != null) {
                            i = R.id.usageText;
                            TextView textView3 = (TextView) aa.e_2.o(inflate, R.id.usageText);
                            if (textView3 != null) {
                                return new ItemServerBinding((ConstraintLayout) inflate, imageView, textView, textView2, shapeableImageView, textView3);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        @Override
        public void e(BaseViewHolder holder, View view, Object obj, int i) {
            b_2 item = (b_2) obj;
            f_2.f(item, "data");

            // Only server rows report clicks. The listener receives the Server, and nothing
            // happens if no listener is set.
            ChildNode childNode = item instanceof ChildNode ? (ChildNode)item : null;
            if (childNode != null) {
                n6.a_2 adapter = g();
                ServersAdapter serversAdapter = adapter instanceof ServersAdapter ? (ServersAdapter)adapter : null;
                if (serversAdapter != null) {
                    l_2 function1 = serversAdapter.clickListener;
                    if (function1 != null) {
                        function1.j(childNode.server);
                    }
                }
            }
        }

        @Override
        public void bindView(BindingViewHolder<ItemServerBinding> bindingViewHolder,
                ChildNode childNode, List<? extends Object> payloads) {
            f_2.f(payloads, "payloads");
            Server server = childNode.server;
            n6.a_2 adapter = g();
            ServersAdapter serversAdapter = adapter instanceof ServersAdapter ? (ServersAdapter) adapter : null;
            // Marks the row only when its server equals the parent adapter's selectedServer. A
            // null selection matches no server.
            boolean isSelected = serversAdapter == null ? false : f_2.a(
                    serversAdapter.selectedServer, childNode.server);
            ShapeableImageView shapeableImageView = ((ItemServerBinding) bindingViewHolder.binding).serverIcon;
            f_2.e(shapeableImageView, "viewBinding.serverIcon");
            FlagLoader.loadFlag(shapeableImageView,server);
            ((ItemServerBinding)bindingViewHolder.binding).name.setText(server.alisaName);
            TextView textView = ((ItemServerBinding)bindingViewHolder.binding).usageText;
            f_2.e(textView, "viewBinding.usageText");
            ServerViews.setUsageText(textView,server.load);
            TextView textView2 = ((ItemServerBinding)bindingViewHolder.binding).latencyText;
            f_2.e(textView2, "viewBinding.latencyText");
            ServerViews.setLatencyText(textView2,manager.getLatency(server.host));
            ImageView imageView = ((ItemServerBinding)bindingViewHolder.binding).isSelected;
            imageView.setSelected(isSelected);

        }
    }
}
