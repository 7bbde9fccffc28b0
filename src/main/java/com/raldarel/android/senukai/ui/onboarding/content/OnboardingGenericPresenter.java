/*
 * Presenter for onboarding pages; its only own behavior is turning an input stream into text.
 */
package com.raldarel.android.senukai.ui.onboarding.content;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OnboardingGenericPresenter extends BaseDispatchPresenter<OnboardingGenericView> {

    public OnboardingGenericPresenter(
            AnalyticsLogger analyticsLogger,
            Dispatcher dispatcher) {

        super(analyticsLogger, dispatcher);
    }

    /**
     * Reads line by line and appends '\n' after each line, so lines a and b give "a\nb\n", and an
     * empty stream gives an empty string. The reader uses the platform default charset. On an
     * IOException the stack trace is printed and the text read so far is returned. The stream is
     * closed in every case.
     */
    public String loadLottieAnimation(InputStream inputStream){
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

        StringBuilder stringBuilder = new StringBuilder();
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }
}
