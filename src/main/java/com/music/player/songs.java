/*
 * Builds a new list of the 25 bundled tracks, each an Audio made from a raw resource with a
 * display title and a name matching that resource.
 */
package com.music.player;

import com.example.fasail.player.model.Audio;

import java.util.ArrayList;

public class songs {
    /**
     * A new list is created on each call, so one caller's edits do not change the list returned to
     * another caller.
     */
    public static ArrayList<Audio> getAllSongs() {
        ArrayList<Audio> audios = new ArrayList<>();

        // The arguments are the display title, the raw resource id and a string equal to the
        // resource's name. List position follows call order, so index 0 is song1 and index 24 is
        // song25.
        audios.add(Audio.createFromRaw("تسابيح", R.raw.song1,"song1"));
        audios.add(Audio.createFromRaw("تستاهلي", R.raw.song2,"song2"));
        audios.add(Audio.createFromRaw("تهيم خطواتي", R.raw.song3,"song3"));
        audios.add(Audio.createFromRaw("قصتنا", R.raw.song4,"song4"));
        audios.add(Audio.createFromRaw("ليالي المصير", R.raw.song5,"song5"));
        audios.add(Audio.createFromRaw("مالي والهوى", R.raw.song6,"song6"));
        audios.add(Audio.createFromRaw("قلبي فاكرك", R.raw.song7,"song7"));
        audios.add(Audio.createFromRaw("طيبة الأخلاق", R.raw.song8,"song8"));
        audios.add(Audio.createFromRaw("لا تسلني", R.raw.song9,"song9"));
        audios.add(Audio.createFromRaw("ما بصدقكم", R.raw.song10,"song10"));
        audios.add(Audio.createFromRaw("ليالي الغربة", R.raw.song11,"song11"));
        audios.add(Audio.createFromRaw("غشرة الأيام", R.raw.song12,"song12"));
        audios.add(Audio.createFromRaw("ظلموني الأحبة", R.raw.song13,"song13"));
        audios.add(Audio.createFromRaw("من أجل حبي", R.raw.song14,"song14"));
        audios.add(Audio.createFromRaw("صدقيني", R.raw.song15,"song15"));
        audios.add(Audio.createFromRaw("لا وحبك", R.raw.song16,"song16"));
        audios.add(Audio.createFromRaw("من عيونك يا غزالي", R.raw.song17,"song17"));
        audios.add(Audio.createFromRaw("ناداني غرامك", R.raw.song18,"song18"));
        audios.add(Audio.createFromRaw("وحيات عيون الصيد", R.raw.song19,"song19"));
        audios.add(Audio.createFromRaw("مرت كم سنة", R.raw.song20,"song20"));
        audios.add(Audio.createFromRaw("ربيع الدنيا", R.raw.song21,"song21"));
        audios.add(Audio.createFromRaw("شجن", R.raw.song22,"song22"));
        audios.add(Audio.createFromRaw("كل لحظة", R.raw.song23,"song23"));
        audios.add(Audio.createFromRaw("يوم اللقيا", R.raw.song24,"song24"));
        audios.add(Audio.createFromRaw("ناس لا لا", R.raw.song25,"song25"));

        // The list always holds exactly 25 entries. Adding a track means adding its raw file and
        // one line here.
        return audios;
    }
}
