/*
 * Counts how often each list position stays visible across two consecutive samples, using a
 * Handler loop that polls getMovement and getVisiblePositions. start and resume post the runnable
 * at once. Each run reschedules itself after 1000 ms while a Handler exists, so pause ends the
 * loop by dropping the Handler. Counts are kept in impressionCounts, keyed by position, and
 * getImpressions returns that same live map.
 */
package com.raldarel.android.senukai.utils.analytics.impressions;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ImpressionManager implements BaseImpressionManager {

    public int lastMovement = -1;

    public Handler h;

    /**
     * Example: samples [3,4,5], then [4,5,6], then [5,6,7]. Positions 4 and 5 are counted on the
     * second pass and 6 on the third; 5 is not counted again because it stayed tracked.
     */
    public Runnable r = new Runnable() {

        @Override
        public void run() {
            final int movement = getMovement();
            // A pass is skipped when the offset has not changed since the last counted pass,
            // unless the offset is zero.
            if(lastMovement != movement || movement==0){

                final int[] visiblePositions = getVisiblePositions();

                if(visiblePositions!=null && visiblePositions.length>0 && lastVisiblePositions!=null && lastVisiblePositions.length > 0) {
                    List<Integer> nextTracked = new ArrayList<>();
                    for(int pos: visiblePositions){

                        // binarySearch needs lastVisiblePositions sorted in ascending order.
                        int search = Arrays.binarySearch(lastVisiblePositions, pos);
                        if(search>=0){
                            if(!trackedPositions.contains(pos)) {
                                impressionCounts.put(pos, (impressionCounts.containsKey(pos) ? impressionCounts.get(pos) + 1 : 1));
                            }
                            lastMovement = movement;
                            nextTracked.add(pos);
                        }
                    }
                    trackedPositions = nextTracked;
                }

                lastVisiblePositions = visiblePositions;
            }

            start(false, 1000);
        }
    };

    public int[] lastVisiblePositions;

    public List<Integer> trackedPositions = new ArrayList<>();

    public final Map<Integer, Integer> impressionCounts = new HashMap<>();

    public ImpressionManager() {

    }

    private void start(boolean create, int delay) {
        // The no-argument Handler binds to the looper of the calling thread, so start and resume
        // must run on a thread that has one.
        if(create && h==null){

            h = new Handler();
        }else if(create && h!=null){

            pause();
            h = new Handler();
        }
        if(h!=null) {
            h.postDelayed(r, delay);
        }
    }

    public void clear() {

        impressionCounts.clear();
        lastVisiblePositions = null;
    }

    public Map<Integer, Integer> getImpressions(){

        return impressionCounts;
    }

    public void pause() {

        if(h!=null) h.removeCallbacks(r);
        h = null;
    }

    public void resume(){

        start(true, 0);
    }

    public void stop() {

        pause();
        clear();
    }

    public void start() {

        clear();
        start(true, 0);
    }


}
