package unnamed;

import android.widget.Button;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vehicle plate keyboard's input controller (com.parkingwang.keyboard, obfuscated
 * as da1 in the app; not served): keeps the plate in the InputView the keyboard is attached to and
 * tells the {@link da2} listeners (h) about every change. A plate is complete at 7 characters, or 8
 * for a new-energy plate; the button bound with i switches between the two and its {@link h} proxy
 * hears the new type. t sets the number without telling the listeners; k (debug output) is accepted.
 */
public class da1 {

    private final List<da2> listeners = new ArrayList<>();
    private InputView inputView;
    private boolean newEnergy;

    /** The button that switches the plate type; a is told the type after each switch. */
    public static class h {
        private final Button button;

        public h(Button button) {
            this.button = button;
        }

        public void a(boolean isNewEnergyType) {
        }
    }

    void attach(InputView inputView) {
        this.inputView = inputView;
    }

    public da1 k(boolean debugEnabled) {
        return this;
    }

    public da1 h(da2 listener) {
        listeners.add(listener);
        return this;
    }

    public da1 i(h proxy) {
        proxy.button.setOnClickListener(v -> {
            newEnergy = !newEnergy;
            String number = number();
            if (number.length() > maxLength()) {
                change(number.substring(0, maxLength()));
            }
            proxy.a(newEnergy);
        });
        proxy.a(newEnergy);
        return this;
    }

    public void t(String number) {
        inputView.updateNumber(number);
    }

    String number() {
        return inputView.getNumber();
    }

    void type(String key) {
        if (number().length() < maxLength()) {
            change(number() + key);
        }
    }

    void delete() {
        String number = number();
        if (!number.isEmpty()) {
            change(number.substring(0, number.length() - 1));
        }
    }

    void finish() {
        String number = number();
        if (number.length() == maxLength()) {
            for (da2 listener : listeners) {
                listener.b(number, false);
            }
        }
    }

    private int maxLength() {
        return newEnergy ? 8 : 7;
    }

    private void change(String number) {
        inputView.updateNumber(number);
        boolean completed = number.length() == maxLength();
        for (da2 listener : listeners) {
            listener.a(number, completed);
        }
        if (completed) {
            for (da2 listener : listeners) {
                listener.b(number, true);
            }
        }
    }
}
