/*
 * Holds helpers that the UI tests share: they run code on the event dispatch thread and rethrow
 * its exceptions, poll for windows and message panes, search component trees by type and
 * predicate, press buttons, click table cells, and run SQL through the application's own
 * connection. Any action that opens a modal dialog is queued with later() and its window then
 * awaited, because a waiting call would not return while the dialog stays open. Windows are
 * disposed after each test so the next one starts with none showing.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;

/**
 * Drives the real windows on the event dispatch thread and reads the sample database. Modal
 * dialogs block the action that opens them, so such actions go through later().
 */
public abstract class SwingTestSupport {

    /**
     * This also disposes message dialogs that a test left open.
     */
    @After
    public void disposeWindows() throws Exception {
        onEdt(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
            return null;
        });
    }

    /**
     * Runs the call on the EDT and waits for it; an Exception thrown there is carried back and
     * rethrown on the caller's thread. Errors are not caught, so invokeAndWait wraps them in
     * InvocationTargetException. invokeAndWait throws an Error if it is called from the EDT
     * itself.
     */
    static <T> T onEdt(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /**
     * Queues the action and returns at once, for clicks whose handler opens a modal dialog that
     * would keep onEdt from returning.
     */
    static void later(Runnable action) {
        SwingUtilities.invokeLater(action);
    }

    /** Polls on the event dispatch thread until the probe gives something other than null or false. */
    static <T> T await(Callable<T> probe) throws Exception {
        // 100 tries 100 ms apart allow about ten seconds, and each probe runs on the EDT.
        for (int i = 0; i < 100; i++) {
            T value = onEdt(probe);
            // A Boolean probe succeeds on true; any other value that is not null is returned as it
            // is.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Only showing windows count, so a hidden or disposed window of the same type is passed over.
     */
    static <T extends Window> T awaitWindow(Class<T> type, Predicate<? super T> test) throws Exception {
        return await(() -> {
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing() && test.test(type.cast(window))) {
                    return type.cast(window);
                }
            }
            return null;
        });
    }

    static <T extends Window> T awaitWindow(Class<T> type) throws Exception {
        return awaitWindow(type, window -> true);
    }

    static Frame awaitFrame(String title) throws Exception {
        return awaitWindow(Frame.class, frame -> title.equals(frame.getTitle()));
    }

    /** Picks the item in the window's combo box and presses the button, which may block on a message. */
    static Set<Object> pick(Container window, Object item, String buttonText) throws Exception {
        JComboBox<?> box = find(window, JComboBox.class);
        Set<Object> items = onEdt(() -> {
            box.setSelectedItem(item);
            Set<Object> all = new HashSet<>();
            for (int i = 0; i < box.getItemCount(); i++) {
                all.add(box.getItemAt(i));
            }
            return all;
        });
        later(() -> button(window, buttonText).doClick());
        return items;
    }

    /** The message of the option pane that is showing. */
    static String awaitMessage() throws Exception {
        // The first showing window that contains an option pane; its message is then read in a
        // second EDT call.
        Window window = awaitWindow(Window.class, w -> find(w, JOptionPane.class) != null);
        return onEdt(() -> find(window, JOptionPane.class).getMessage().toString());
    }

    /**
     * Depth-first search: each child is tested before its own children, the first match in
     * component order wins, and null comes back when nothing matches.
     */
    static <T extends Component> T find(Container container, Class<T> type, Predicate<? super T> test) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child) && test.test(type.cast(child))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends Component> T find(Container container, Class<T> type) {
        return find(container, type, component -> true);
    }

    /**
     * Matches exact text and gives null when no button has it, so a following doClick throws
     * NullPointerException.
     */
    static AbstractButton button(Container container, String text) {
        return find(container, AbstractButton.class, button -> text.equals(button.getText()));
    }

    /**
     * Sends a click at the centre of the cell straight to the table, so mouse listeners get
     * coordinates inside that row and column; it is queued because the listener can open a modal
     * dialog.
     */
    static void clickCell(JTable table, int row, int column) {
        later(() -> {
            Rectangle cell = table.getCellRect(row, column, true);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false));
        });
    }

    /**
     * Binds params in order from index 1 and returns the first column of the first row as text; a
     * query with no rows gives null, and try-with-resources closes the statement and the
     * connection.
     */
    static String query(String sql, Object... params) throws Exception {
        try (Connection conn = new DBPractice().getConnection();
             PreparedStatement stmt = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                stmt.setObject(i + 1, params[i]);
            }
            // execute returns false when the statement produced an update count and no result set.
            if (!stmt.execute()) {
                return null;
            }
            ResultSet rs = stmt.getResultSet();
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
