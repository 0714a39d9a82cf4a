/*
 * Builds the main screen. It fills the player view with every song, publishes that player on the
 * application singleton so the telephony service can pause it, and mirrors the player's playlist
 * in a RecyclerView adapter. The options menu shares or opens store and web pages, filters the
 * list from the search view, and switches favourites-only mode. That switch empties player and
 * adapter with removeAll(), refills the player with add_fav_to_player() according to the static
 * favorite flag, then copies the player's playlist back into the adapter. Time callbacks from the
 * player reach updateProgress(), which hands each row a played fraction on the UI thread.
 */
package com.music.player;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.fasail.player.PlayerManagerListener;
import com.example.fasail.player.general.Status;
import com.example.fasail.player.model.Audio;
import com.music.player.databinding.ActivityMainBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class MainActivity extends AppCompatActivity implements PlayerManagerListener {
    /**
     * Shared statically so other code can reach the list while this activity exists; it is
     * replaced on each adapterSetup() call.
     */
    static public AudioAdapter audioAdapter;
    /**
     * True while the list shows favourites only. The favourites menu item flips it, and
     * add_fav_to_player() reads it.
     */
    static public boolean favorite=false;
    public ActivityMainBinding binding;
    private FavoriteDao mFavoriteDao;
    private Object telephonyListener;
    private TelephonyManager telephonyManager;
    public String Tag = "MainActivity";
    /**
     * booleanMainActivity is true from onCreate until the next onPause, and is not set back to
     * true in onResume.
     */
    public static boolean booleanMainActivity=false,AdImpression=false;
    public static boolean MobileAds_initialize=false;
    public static int counter=0;
    public ToastManager toastManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        toastManager=new ToastManager(this);
        // Marks the activity as shown; onPause clears it again.
        booleanMainActivity=true;

        // POST_NOTIFICATIONS exists only from API 33. It is asked for only when the system says no
        // rationale is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS))
                getNotificationPermission();
        }

        mFavoriteDao = FavoriteDatabase.getDatabase(this).getDao();
        // The player is filled with the full song list first. The adapter built in adapterSetup()
        // copies this playlist, so this call must come before it.
        binding.jcplayer.initPlaylist(songs.getAllSongs(), this);
        // MyTelephonyService reads this field to pause and resume playback around calls, so it
        // must point at the live player.
        MyApplication.singleton.PlayerView=binding.jcplayer;

        adapterSetup();
        // The app-open ad is requested after the list is built.
        MyApplication.singleton.adsmanager.showAppOpenAd( this );

    }
    /**
     * Shows the update dialog only when MyApplication flagged a newer remote version and nothing
     * is playing at that moment.
     */
    public void check_old_version(){
        if (MyApplication.singleton.old_version) {
            if ( !binding.jcplayer.isPlaying( ) ) {
                old_version( );
            }
        }
    }
    /**
     * Request code 112 is not checked anywhere in this class. Any exception from the request is
     * swallowed.
     */
    public void getNotificationPermission(){
        try {
            // API levels above S_V2 are 33 and up, the same range that onCreate checks with
            // TIRAMISU.
            if( Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                // Request the permission
                ActivityCompat.requestPermissions( MainActivity.this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                        112 );
            }
        } catch (Exception e){}
    }
    /**
     * Builds a non-cancelable dialog. Its okay button opens the app's store page, and its cancel
     * button is the only way to close it.
     */
    public void old_version() {

        Dialog dialog = new Dialog(MainActivity.this);

        dialog.setContentView(R.layout.custom_dialog_layout);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.custom_dialog_background));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        try {
            // The layout's default text stays unless remote config supplied a non-empty text. A
            // null value throws inside this try and is ignored.
            if (!remoteconfig.text_update.equals("")) {
                TextView textView = dialog.getWindow().findViewById(R.id.text);
                textView.setText(remoteconfig.text_update);
            }
        }catch (Exception e){}
        dialog.getWindow().getAttributes().windowAnimations  = R.style.DialogAnimation;
        Button okayButton = dialog.findViewById(R.id.btn_okay);
        Button cancelButton = dialog.findViewById(R.id.btn_cancel);
        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The store URL ends in this app's own package name. If no activity can open
                    // it, a short no-browser toast is shown.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_web_browser), Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    protected void adapterSetup() {
        // The adapter keeps its own copy of the player's playlist. The cast requires getMyPlaylist()
        // to return an ArrayList, or a ClassCastException ends onCreate.
        audioAdapter = new AudioAdapter(mFavoriteDao, (ArrayList<Audio>) binding.jcplayer.getMyPlaylist(), MainActivity.this);

        audioAdapter.setOnItemClickListener(new AudioAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) throws IOException, JSONException {

                try {
                    // The position indexes the adapter's own audioList, not the player's playlist.
                    // The chosen entry is played, and its id is then sent to analytics.
                    binding.jcplayer.playAudio(audioAdapter.audioList.get(position));

                    String id =audioAdapter.audioList.get(position).getId();
                    MyApplication.singleton.FirebaseAnalytics.onItemClick(
                            id,
                            getApplicationContext()
                    );
                }
                catch (Exception e){
                }
            }


            @Override
            public void onSongItemDeleteClicked(int position) {
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( MainActivity.this,
                LinearLayoutManager.VERTICAL, false );
        binding.recyclerView.setLayoutManager( linearLayoutManager );
        binding.recyclerView.setHasFixedSize( true );
        binding.recyclerView.setAdapter( audioAdapter );
        ( (SimpleItemAnimator) binding.recyclerView.getItemAnimator() ).setSupportsChangeAnimations( true );


    }

    @Override
    public void onPause() {
        super.onPause();
        // Posts the player's notification with the launcher icon whenever the activity leaves the
        // foreground.
        binding.jcplayer.createNotification(R.mipmap.ic_launcher);
        toastManager.cancelToast();
        booleanMainActivity=false;
    }

    @Override
    protected void onDestroy() {
        toastManager.cancelToast();
        try {
            // Clears the player's notifications before kill(). If it throws, the same call is
            // tried once more, and a second failure is ignored.
            Objects.requireNonNull( binding.jcplayer.getPlayerManager().getNotificationPlayer()).getNotificationManager().cancelAll();
        } catch (Exception e){
            try {
                Objects.requireNonNull( binding.jcplayer.getPlayerManager().getNotificationPlayer()).getNotificationManager().cancelAll();
            } catch (Exception e1){            }
        }
        binding.jcplayer.kill();
        super.onDestroy();
    }

    public void show_banner() {
        check_old_version();
        // The banner ad is requested 3500 ms after this call, on the handler of the thread that
        // calls it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                MyApplication.singleton.adsmanager.showAdsMain(binding.adView2, binding.farme);
            }
        }, 3500);
    }

    /**
     * Turns the remaining time into a played fraction. For example, duration 200000 and position
     * 50000 give a remaining 150000, so 1 - 150000/200000 = 0.25.
     */
    private void updateProgress(final Status status) {
        Log.d(Tag, "Song duration = " + status.getDuration() + "\n song position = " + status.getCurrentPosition());
        // The adapter is updated only on the UI thread, whatever thread the player's callback runs
        // on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long sum = status.getDuration() - status.getCurrentPosition();
                long dur = status.getDuration(); // full-duration
                float progress = 1 - (((float) sum / dur));
                audioAdapter.updateProgress(status.getJcAudio(), progress);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.examble_menu, menu);

        MenuItem searchItem = menu.findItem( R.id.action_search );
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setImeOptions( EditorInfo.IME_ACTION_DONE );


        MenuItem item1 = menu.findItem(R.id.item1);
        // Shares the app's store link as plain text through a chooser. Returning false leaves the
        // click to the system's default handling.
        item1.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                try {
                    ShareCompat.IntentBuilder.from( MainActivity.this ).setType( "text/plain" )
                            .setChooserTitle( "Chooser title" )
                            .setText( "http://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName() )
                            .startChooser();
                }catch(Exception e){}

                return false;
            }
        });

        MenuItem item2 = menu.findItem(R.id.item2);
        item2.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {


                try{
                    Intent intent = new Intent( Intent.ACTION_VIEW );
                    // A market: URI opens a store app directly. When no app handles it,
                    // ActivityNotFoundException shows the no-browser toast.
                    intent.setData( Uri.parse( "market://details?id="+getApplicationContext().getPackageName() ) );
                    startActivity( intent );

                } catch (android.content.ActivityNotFoundException anfe)
                {
                    String m = getResources().getString(R.string.no_web_browser) ;
                    toastManager.showToast(m, Toast.LENGTH_LONG);
                }
                return false;
            }
        });
        MenuItem item3 = menu.findItem(R.id.item3);
        item3.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                try {
                    Intent intent = new Intent( Intent.ACTION_VIEW );
                    // The developer page id comes from remoteconfig.ne, which MyApplication sets
                    // only after a successful fetch. The item's title is shown as a toast after
                    // the page opens.
                    intent.setData( Uri.parse( "https://play.google.com/store/apps/developer?id="+ remoteconfig.ne ) );
                    startActivity( intent );
                    toastManager.showToast( (String) item.getTitle(), Toast.LENGTH_SHORT);
                } catch (android.content.ActivityNotFoundException anfe)
                {
                    String m = getResources().getString(R.string.no_web_browser) ;
                    toastManager.showToast(m, Toast.LENGTH_LONG);
                }
                return false;
            }
        });

        MenuItem item4 = menu.findItem(R.id.item4);
        item4.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                try {
                    Intent intent = new Intent( Intent.ACTION_VIEW );
                    // Opens a fixed site and then shows the item's title as a toast.
                    intent.setData( Uri.parse( "https://app-site.example/home") );
                    startActivity( intent );
                    toastManager.showToast((String) item.getTitle(), Toast.LENGTH_SHORT);
                } catch (ActivityNotFoundException anfe)
                {
                    toastManager.showToast(getResources().getString(R.string.no_web_browser), Toast.LENGTH_LONG);
                }
                return false;
            }
        });
        MenuItem item5 = menu.findItem(R.id.action_fav);
        item5.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                try {
                    // The flag is flipped before removeAll() and add_fav_to_player(), because the
                    // latter reads it to choose which songs to add back.
                    if (favorite) {
                        String message = getResources().getString( R.string.main_mune );
                        toastManager.showToast(message, Toast.LENGTH_SHORT);
                        item.setIcon( R.drawable.un_fav );
                        favorite = false;
                        removeAll();
                        add_fav_to_player();
                        audioAdapter.audioList.clear();
                        audioAdapter.audioList.addAll(binding.jcplayer.getMyPlaylist());
                        audioAdapter.notifyDataSetChanged();
                        // Leaving favourites mode: the player is shown again if an empty
                        // favourites list had hidden it.
                        if (binding.jcplayer.getVisibility() == View.GONE) {
                            binding.jcplayer.setVisibility( View.VISIBLE );
                            binding.tvNoRecode.setVisibility( View.GONE );
                        } else {
                            // The player is visible but its playlist is empty, so the visibility
                            // is set again and the empty-list text is hidden.
                            if (binding.jcplayer.getMyPlaylist().size() == 0) {
                                binding.jcplayer.setVisibility( View.VISIBLE );
                                binding.tvNoRecode.setVisibility( View.GONE );
                            }
                        }
                    } else {
                        String message = getResources().getString( R.string.favourite_mune );
                        toastManager.showToast(message, Toast.LENGTH_SHORT);
                        item.setIcon( R.drawable.fav );
                        favorite = true;
                        removeAll();
                        add_fav_to_player();
                        audioAdapter.audioList.clear();
                        audioAdapter.audioList.addAll(binding.jcplayer.getMyPlaylist());
                        audioAdapter.notifyDataSetChanged();
                        // No favourites, so the player is hidden and the empty-list text takes its
                        // place.
                        if (binding.jcplayer.getMyPlaylist().size() == 0) {
                            binding.jcplayer.setVisibility( View.GONE );
                            TextView noDataTextView = findViewById( R.id.tv_no_recode );
                            noDataTextView.setVisibility( View.VISIBLE );
                        }
                        if (audioAdapter.audioList.size() != 0) {
                            // With at least one favourite, the player service is told the first
                            // entry is stopped, and every row's progress is reset to 0.
                            Status status = new Status();
                            status.setJcAudio( audioAdapter.audioList.get( 0 ) );
                            status.setPlayState( Status.PlayState.STOP );
                            binding.jcplayer.getPlayerManager().getPlayerService().updateStatus(audioAdapter.audioList.get( 0 ), status.getPlayState());
                            for (int i =0;i<audioAdapter.audioList.size();i++){
                                audioAdapter.updateProgress( audioAdapter.audioList.get( i ), 0.0f );
                            }
                        }
                    }

                } catch (Exception e){}
                return false;
            }
        });
        searchView.setOnQueryTextListener( new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke. Submit returns false so the SearchView keeps its
                // default behaviour.
                audioAdapter.getFilter().filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        return true;
    }

    /**
     * Walks from the last index down, so removing an entry never shifts one still to visit. With 3
     * items it removes index 2, then 1, then 0, from both the player and the adapter.
     */
    public void removeAll() {
        for (int i =audioAdapter.getItemCount()-1;0<=i;i--){
            Audio jcAudio =audioAdapter.audioList.get( i );
            binding.jcplayer.removeAudio( jcAudio );
            audioAdapter.audioList.remove( i );
            audioAdapter.notifyItemRemoved( i );
        }
    }

    /**
     * Works from a fresh copy of all songs, so it never iterates the player's own playlist while
     * adding to it. It only fills the player; callers copy the result into the adapter.
     */
    public void add_fav_to_player() {

        ArrayList<Audio> audioArrayList=new ArrayList<>();
        audioArrayList.addAll( songs.getAllSongs() );

        if (favorite) {
            for (int i = 0; i < audioArrayList.size(); i++) {
                // Each song's path is parsed as the integer key for the favourites lookup. A
                // non-numeric path throws NumberFormatException to the caller.
                int is_fav=Integer.parseInt(audioArrayList.get(i).getPath());
                if (mFavoriteDao.isFavorite( is_fav )) {
                    binding.jcplayer.addAudio(audioArrayList.get(i));
                }
            }
            audioAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < audioArrayList.size(); i++) {
                binding.jcplayer.addAudio(audioArrayList.get(i));
            }
       }
        audioAdapter.notifyDataSetChanged();
    }
    @Override
    protected void onStop()
    {
        super.onStop();

    }

    private static final int PERMISSION_REQUEST_CODE = 101;
    @Override
    public void onCompletedAudio() {

    }

    @Override
    public void onContinueAudio(@NotNull Status status) {

    }

    @Override
    public void onPaused(@NotNull Status status) {

    }

    @Override
    public void onPlaying(@NotNull Status status) {

    }

    @Override
    public void onPreparedAudio(@NotNull Status status) {

    }

    @Override
    public void onStopped(@NotNull Status status) {
    }

    @Override
    public void onTimeChanged(@NotNull Status status) {
        // The only player callback that does work; it drives the per-row progress display.
        updateProgress( status );
    }

    @Override
    public void onJcpError(@NonNull Throwable throwable) {
        // The throwable's message is shown as a short toast.
        toastManager.showToast( throwable.getMessage(),Toast.LENGTH_SHORT );
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
