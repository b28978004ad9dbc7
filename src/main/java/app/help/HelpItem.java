/*
 * Models one parsed help line as one of three immutable value types, title, subtitle or plain
 * text, each holding a single string. Callers read the string through the shared getText and tell
 * the kinds apart by runtime type, which decides how each line is presented.
 */
package app.help;

import java.util.Objects;

public abstract class HelpItem {
    // Only the nested types can extend this class
    private HelpItem() {}

    /**
     * Returns the string given to the subclass constructor, unchanged.
     */
    public abstract String getText();

    public static final class HelpTitle extends HelpItem {
        private final String text;

        public HelpTitle(String text) {
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Each subclass is final, so instanceof admits only the same kind; a HelpTitle and a
            // HelpText with equal text are therefore never equal.
            if (!(o instanceof HelpTitle)) {
                return false;
            }
            HelpTitle other = (HelpTitle) o;
            // Objects.equals lets two null texts compare as equal.
            return Objects.equals(getText(), other.getText());
        }

        @Override
        public int hashCode() {
            return getText().hashCode();
        }

        @Override
        public String toString() {
            // Output follows a data-class style, for example HelpTitle(text=Setup).
            return "HelpTitle(text=" + getText() + ")";
        }
    }

    public static final class HelpSubtitle extends HelpItem {
        private final String text;

        public HelpSubtitle(String text) {
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Same same-kind rule as in HelpTitle, so a subtitle never equals a title with
            // identical text.
            if (!(o instanceof HelpSubtitle)) {
                return false;
            }
            HelpSubtitle other = (HelpSubtitle) o;
            return Objects.equals(getText(), other.getText());
        }

        @Override
        public int hashCode() {
            return getText().hashCode();
        }

        @Override
        public String toString() {
            return "HelpSubtitle(text=" + getText() + ")";
        }
    }

    public static final class HelpText extends HelpItem {
        private final String text;

        public HelpText(String text) {
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Plain text lines, including empty ones, compare only with other HelpText values.
            if (!(o instanceof HelpText)) {
                return false;
            }
            HelpText other = (HelpText) o;
            return Objects.equals(getText(), other.getText());
        }

        @Override
        public int hashCode() {
            return getText().hashCode();
        }

        @Override
        public String toString() {
            return "HelpText(text=" + getText() + ")";
        }
    }
}
