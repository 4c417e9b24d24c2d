/*
 * Binds a list of video entries to card views in a RecyclerView and filters them by description
 * text. onCreateViewHolder inflates a card, and MyViewHolder looks up its views. onBindViewHolder
 * then fills them from shownVideos and loads a thumbnail by YouTube id. The Filter from getFilter
 * builds a new list from allVideos in performFiltering, and publishResults swaps that list into
 * shownVideos and redraws. As a result, the item count and positions follow the last published
 * result.
 */
package com.mellaria.krishnabyrmsagar.Classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mellaria.krishnabyrmsagar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Videos_Adapter extends RecyclerView.Adapter<Videos_Adapter.MyViewHolder> implements Filterable {

    private Context mContext;
    /**
     * Starts as the caller's list. publishResults later replaces this reference with each filter
     * result instead of changing the list's contents.
     */
    private ArrayList<Videdos_api> shownVideos;
    /**
     * Pins the list seen on the first filter; later filters search this, not the narrowed
     * shownVideos.
     */
    private List<Videdos_api> allVideos;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView Vid, Vtime, Vdesc, Vyid, Vthumbnail ;
        public ImageView Vthumb;
        public ProgressBar Vprogressbar ;

        public MyViewHolder(View view) {
            super(view);


            // Each view is looked up once per holder and reused on every bind, so binding needs no
            // further lookups.
            Vid = (TextView)view.findViewById(R.id.Vid);
            Vtime = (TextView)view.findViewById(R.id.Vtime);
            Vdesc = (TextView)view.findViewById(R.id.Vdesc);
            Vyid = (TextView)view.findViewById(R.id.Vyid);
            Vthumbnail = (TextView)view.findViewById(R.id.Vthumbnail);

            Vthumb = (ImageView)view.findViewById(R.id.Vthumb);
            Vprogressbar = (ProgressBar)view.findViewById(R.id.Vprogressbar);
        }
    }

    public Videos_Adapter(Context mContext, ArrayList<Videdos_api> shownVideos) {
        this.mContext = mContext;
        this.shownVideos = shownVideos;

    }

    @Override
    public Videos_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_cardview, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Videos_Adapter.MyViewHolder holder, int position) {

        // Reads shownVideos, which publishResults replaces, so positions refer to the current
        // filtered list.
        Videdos_api video = shownVideos.get(position);
        holder.Vid.setText(video.getVid());
        holder.Vtime.setText(video.getVtime());
        holder.Vdesc.setText(video.getVdescription());
        holder.Vyid.setText(video.getVyoutubeid());
        holder.Vthumbnail.setText(video.getVthumbnail());

        // The image comes from YouTube's image host, keyed by the YouTube id, not from the
        // Vthumbnail value. An id of abc loads the mqdefault image under vi/abc.
        String Y_url = "https://img.youtube.com/vi/"+video.getVyoutubeid()+"/mqdefault.jpg";
        Glide.with(mContext).load(Y_url).into(holder.Vthumb);
    }

    @Override
    public int getItemCount() {
        return shownVideos.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResult = new FilterResults();
                ArrayList<Videdos_api> tempFilteredList = new ArrayList<>();
                // SEARCH FILTER
                if(allVideos ==null){
                    // Until publishResults swaps in a new list, allVideos and shownVideos refer to
                    // the same list object.
                    allVideos =shownVideos;
                }
                if (constraint != null) {
                    if (allVideos!=null &&allVideos.size()>0) {
                        for (final Videdos_api g : allVideos) {
                            // Both sides are lowercased, so the match ignores case; a null
                            // description throws.
                            if (g.getVdescription().toLowerCase(Locale.getDefault()).contains(constraint.toString().toLowerCase(Locale.getDefault())))
                                tempFilteredList.add(g);
                        }
                    }

                    // An empty constraint matches every entry, because every string contains the
                    // empty string. An empty allVideos gives an empty result.
                    filterResult.values = tempFilteredList;
                } else {
                    // A null constraint restores the full list pinned on the first filter.
                    filterResult.values = allVideos;
                }

                return filterResult;
            }
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the UI thread after performFiltering returns. The cast holds
                // because each branch stores either a new ArrayList or the list pinned from
                // shownVideos.
                shownVideos = (ArrayList<Videdos_api>) results.values;
                // The whole list is redrawn because the new result can differ in size and order
                // from the previous one.
                notifyDataSetChanged();
            }
        };

    }
}
