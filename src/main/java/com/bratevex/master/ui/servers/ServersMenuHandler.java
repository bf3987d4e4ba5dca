/*
 * Implements three unrelated callbacks over one untyped owner, cast per entry point: a toolbar
 * refresh handler treats it as a ServersActivity, a lazy initializer treats it as a Provider, and
 * a file-download callback treats it as a list of task handlers. The download path reads a model
 * file made of a length-prefixed JSON header followed by little-endian float tensors. It renames
 * the tensors through InferenceModel's mapping, builds an InferenceModel, then fetches or reuses
 * each handler's rule file. Each instance must be built with the owner type that matches the
 * interface it is used through, or the cast throws.
 */
package com.bratevex.master.ui.servers;

import com.facebook.appevents.internal.FileDownloadTask;

import android.app.Dialog;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import kotlin.text.Charsets;

import com.bratevex.master.common.VpnPresenter;
import com.facebook.appevents.ml.ModelManager;
import com.flashspeed.pro.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import servers.tabs.DismissDialogClickListener;

import lazyinit.LazyValue;

import ml.InferenceModel;
import com.facebook.appevents.ml.Utils;
import ml.RuleDownloadCallback;
import com.facebook.appevents.ml.MTensor;

import javax.inject.Provider;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import strings.StringBuilders;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServersMenuHandler implements Toolbar.OnMenuItemClickListener, FileDownloadTask.Callback, LazyValue.Initializer {
    /**
     * Its runtime type decides which callback can be used: ServersActivity for menu clicks,
     * Provider for initialize, List for onComplete.
     */
    public final Object owner;

    public ServersMenuHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ServersActivity serversActivity = (ServersActivity) this.owner;
        // Only the refresh item is handled; returning false leaves other items to other handlers.
        if (menuItem.getItemId() != R.id.refresh) {
            return false;
        }
        VpnPresenter vpnPresenter = serversActivity.vpnPresenter;
        // While connected, a refresh needs a confirmed disconnect first; the dialog cannot be
        // cancelled, so the user has to pick disconnect or cancel.
        if (vpnPresenter.isConnected()) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(serversActivity);
            builder.setCancelable(false);
            builder.setTitle(R.string.disconnect);
            builder.setMessage(R.string.disconnect_info);
            builder.setPositiveButton(R.string.disconnect, new DisconnectClickListener(serversActivity));
            builder.setNegativeButton(R.string.cancel, DismissDialogClickListener.INSTANCE);
            Dialog dialog = builder.create();
            // If showing the dialog throws, the error is swallowed and the click is still reported
            // as handled.
            try {
                dialog.show();
            } catch (Exception unused) {
            }
            return true;
        } else {
            // When not connected, the server list is refreshed directly through the view model.
            ServersViewModelRefreshKt.refresh(serversActivity.getViewModel());
            return true;
        }
    }

    @Override
    public Object initialize() {
        // Delegates to the Provider held as the owner and returns whatever it supplies.
        return ((Provider) this.owner).get();
    }

    @Override
    public void onComplete(File file) {
        List slaves = (List) this.owner;
        InferenceModel defaultModel = InferenceModel.DEFAULT;
        // If the crash shield has flagged Utils, parsing is skipped and map ends up null, so no
        // model is built.
        boolean crashing = CrashShieldHandler.isObjectCrashing(Utils.class);
        int i = 0;
        HashMap map;
        parse: {
            if (!crashing) {
                try {
                    // Layout: 4-byte little-endian JSON length, JSON of tensor shapes, then float weights.
                    InputStream stream = new FileInputStream(file);
                    // The count from available() sizes the buffer, which readFully then fills in
                    // one call.
                    int available = stream.available();
                    DataInputStream dataStream = new DataInputStream(stream);
                    byte[] bytes = new byte[available];
                    dataStream.readFully(bytes);
                    dataStream.close();
                    // A file shorter than 4 bytes, or one whose header claims more JSON than the
                    // file holds, falls through to map = null.
                    if (available >= 4) {
                        ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, 4);
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        // Example: header bytes 0x20 0 0 0 give jsonLength 32, so the JSON covers
                        // bytes 4 to 35 and the weights start at offset 36.
                        int jsonLength = buffer.getInt();
                        int offset = jsonLength + 4;
                        if (available >= offset) {
                            String json = new String(bytes, 4, jsonLength, Charsets.UTF_8);
                            JSONObject object = new JSONObject(json);
                            JSONArray names = object.names();
                            int length = names.length();
                            String[] keys = new String[length];
                            int last = length - 1;
                            if (last >= 0) {
                                int k = 0;
                                while (true) {
                                    int next = k + 1;
                                    keys[k] = names.getString(k);
                                    if (next > last) {
                                        break;
                                    }
                                    k = next;
                                }
                            }
                            // Sorting makes the tensors read the weight area in alphabetical key
                            // order, so the file must store them in that order.
                            if (length > 1) {
                                Arrays.sort(keys);
                            }
                            map = new HashMap<>();
                            int k = 0;
                            while (true) {
                                if (k >= length) {
                                    // Leaving through this label keeps map; every other way out of
                                    // the try reaches the null assignment below.
                                    break parse;
                                }
                                String key = keys[k];
                                k++;
                                // Null names are skipped without reading any weights.
                                if (key == null) {
                                    continue;
                                }
                                // Each value is the tensor's shape, and the product of its
                                // dimensions is the float count; for example, [3, 4] needs 12
                                // floats, or 48 bytes.
                                JSONArray shapeArray = object.getJSONArray(key);
                                int shapeLength = shapeArray.length();
                                int[] shape = new int[shapeLength];
                                int lastDim = shapeLength - 1;
                                int count = 1;
                                // An empty shape counts as a single float, like a scalar.
                                if (lastDim >= 0) {
                                    while (true) {
                                        int next = i + 1;
                                        shape[i] = shapeArray.getInt(i);
                                        count *= shape[i];
                                        if (next > lastDim) {
                                            break;
                                        }
                                        i = next;
                                    }
                                } else {
                                    count = 1;
                                }
                                int byteCount = count * 4;
                                int end = offset + byteCount;
                                // If a tensor would run past the end of the file, this break
                                // leaves the key loop and falls through to map = null, so a
                                // truncated file yields no model.
                                if (end > available) {
                                    break;
                                }
                                ByteBuffer weights = ByteBuffer.wrap(bytes, offset, byteCount);
                                weights.order(ByteOrder.LITTLE_ENDIAN);
                                MTensor tensor = new MTensor(shape);
                                weights.asFloatBuffer().get(tensor.getData(), 0, count);
                                map.put(key, tensor);
                                // Resets the shared dimension index for the next key and moves the
                                // read offset past this tensor's floats.
                                i = 0;
                                offset = end;
                            }
                        }
                    }
                } catch (Exception e) {
                } catch (Throwable e) {
                    // Ordinary exceptions are swallowed, while other throwables are reported to
                    // the crash shield; either way map ends up null.
                    CrashShieldHandler.handleThrowable(e, Utils.class);
                }
            }
            map = null;
        }
        HashMap renamed;
        remap: {
            skip: {
                if (map != null) {
                    renamed = new HashMap<>();
                    Map<String, String> mapping;
                    // If InferenceModel is flagged by the crash shield, or reading the mapping
                    // fails, mapping is left null.
                    if (!CrashShieldHandler.isObjectCrashing(InferenceModel.class)) {
                        try {
                            mapping = InferenceModel.tensorNameMapping;
                        } catch (Throwable e) {
                            CrashShieldHandler.handleThrowable(e, InferenceModel.class);
                            mapping = null;
                        }
                    } else {
                        mapping = null;
                    }
                    // Without the mapping the tensors cannot be named, so no model is built.
                    if (mapping == null) {
                        break skip;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        // Keys found in the mapping are renamed and the rest keep their file
                        // names; a mapping entry whose value is null abandons the whole rename, so
                        // no model is built.
                        if (mapping.containsKey(entry.getKey())) {
                            key = mapping.get(entry.getKey());
                            if (key == null) {
                                break skip;
                            }
                        }
                        renamed.put(key, entry.getValue());
                    }
                    break remap;
                }
            }
            renamed = null;
        }
        InferenceModel model;
        if (renamed == null) {
            model = null;
        } else {
            model = null;
            try {
                // A failure to construct the model is swallowed, leaving model null so no rules
                // are processed.
                model = new InferenceModel(renamed, null);
            } catch (Exception e) {
            }
        }
        if (model != null) {
            for (ModelManager.TaskHandler slave : (List<ModelManager.TaskHandler>) slaves) {
                // Each handler's rule file sits in the ML directory under a name built from its
                // use case, its version id and a rule suffix.
                String ruleName = StringBuilders.appendAndBuild(new StringBuilder().append(slave.getUseCase()).append('_'), slave.getVersionId(), "_rule");
                String ruleUri = slave.getRuleUri();
                RuleDownloadCallback callback = new RuleDownloadCallback(slave, model);
                File ruleFile = new File(Utils.getMlDir(), ruleName);
                // The rule is downloaded only when a URI exists and no local copy is present;
                // otherwise the callback is called straight away with the local path.
                if (ruleUri != null && !ruleFile.exists()) {
                    new FileDownloadTask(ruleUri, ruleFile, callback).execute(new String[0]);
                    continue;
                }
                callback.onComplete(ruleFile);
            }
        }
    }
}
