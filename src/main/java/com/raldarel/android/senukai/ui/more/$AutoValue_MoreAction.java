/*
 * Converts MoreAction to and from a JSON object with "title" and "action" members using Gson.
 * Reading fills a MoreAction builder member by member and finishes with build(), so the builder's
 * required-property check decides whether the JSON was complete. Writing emits both members in a
 * fixed order. The String and Action adapters are fetched from the shared Gson instance on first
 * use and kept in fields for later calls.
 */
package com.raldarel.android.senukai.ui.more;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.utils.dispatcher.Action;

import java.io.IOException;

abstract class $AutoValue_MoreAction extends $$AutoValue_MoreAction {

    public $AutoValue_MoreAction(
            final String title,
            final Action action) {
        super(title, action);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MoreAction> {
        /**
         * Lazily filled adapter caches. They are volatile so a value stored on one thread is seen
         * by others, and each use copies the field into a local so it is read once.
         */
        public volatile TypeAdapter<Action> actionAdapter;
        public final Gson gson;
        public volatile TypeAdapter<String> titleAdapter;
        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }
        @Override
        public MoreAction read(final JsonReader jsonReader) throws IOException {
            // A JSON null for the whole object yields a null MoreAction instead of an exception.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final MoreAction.Builder builder = MoreAction.builder();
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A member whose value is null is consumed but never set on the builder, so
                // {"title":null,...} ends in the missing-property IllegalStateException from
                // build().
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (_name) {
                        case "title":
                            TypeAdapter<String> titleAdapter = this.titleAdapter;
                            if (titleAdapter == null) {
                                titleAdapter = gson.getAdapter(String.class);
                                this.titleAdapter = titleAdapter;
                            }
                            builder.title(titleAdapter.read(jsonReader));
                            break;
                        case "action":
                            TypeAdapter<Action> actionAdapter = this.actionAdapter;
                            if (actionAdapter == null) {
                                actionAdapter = gson.getAdapter(Action.class);
                                this.actionAdapter = actionAdapter;
                            }
                            builder.action(actionAdapter.read(jsonReader));
                            break;
                        // Unknown member names are skipped, so extra fields in the JSON do not
                        // break parsing.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Throws IllegalStateException if title or action never appeared; for {"title":"Help"}
            // the message names action.
            return builder.build();
        }
        @Override
        public void write(final JsonWriter jsonWriter, final MoreAction object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("title");
            if (object.getTitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> titleAdapter = this.titleAdapter;
                if (titleAdapter == null) {
                    titleAdapter = gson.getAdapter(String.class);
                    this.titleAdapter = titleAdapter;
                }
                titleAdapter.write(jsonWriter, object.getTitle());
            }
            jsonWriter.name("action");
            if (object.getAction() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Action> actionAdapter = this.actionAdapter;
                if (actionAdapter == null) {
                    actionAdapter = gson.getAdapter(Action.class);
                    this.actionAdapter = actionAdapter;
                }
                actionAdapter.write(jsonWriter, object.getAction());
            }
            jsonWriter.endObject();
        }
        @Override
        public String toString() {
            return "TypeAdapter(MoreAction)";
        }
    }
}
