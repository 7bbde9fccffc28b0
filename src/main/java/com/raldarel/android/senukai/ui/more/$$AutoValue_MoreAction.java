/*
 * Holds the two required properties of a menu entry, a title and an action, and rejects null for
 * either in both the constructor and the builder. Equality, hash code and text form depend only on
 * those two values. The builder collects values through chained setters, and build() hands them to
 * the final concrete subclass.
 */
package com.raldarel.android.senukai.ui.more;

import com.raldarel.android.senukai.utils.dispatcher.Action;

abstract class $$AutoValue_MoreAction extends MoreAction {

    public final String title;
    public final Action action;

    public $$AutoValue_MoreAction(
            String title,
            Action action) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (action == null) {
            throw new NullPointerException("Null action");
        }
        this.action = action;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Action getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "MoreAction{"
                + "title=" + title + ", "
                + "action=" + action
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters of any MoreAction, so an instance of another subclass with
        // an equal title and action counts as equal.
        if (o instanceof MoreAction) {
            MoreAction that = (MoreAction) o;
            return (this.title.equals(that.getTitle()))
                    && (this.action.equals(that.getAction()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR mix in int arithmetic, where overflow wraps: h starts at 1 and becomes
        // 1000003. It is then XORed with the title hash, multiplied by 1000003 again and XORed
        // with the action hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= action.hashCode();
        return h$;
    }

    public static class Builder extends MoreAction.Builder {
        public String title;
        public Action action;
        @Override
        public MoreAction.Builder title(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }
        @Override
        public MoreAction.Builder action(Action action) {
            if (action == null) {
                throw new NullPointerException("Null action");
            }
            this.action = action;
            return this;
        }
        @Override
        public MoreAction build() {
            // Each unset property name is appended with a leading space, so with neither set the
            // message reads "Missing required properties: title action".
            String missing = "";
            if (this.title == null) {
                missing += " title";
            }
            if (this.action == null) {
                missing += " action";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_MoreAction(
                    this.title,
                    this.action);
        }
    }

}
