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

/**
 * Binds videos to cards and filters them by description.
 */
public class Videos_Adapter extends RecyclerView.Adapter<Videos_Adapter.MyViewHolder> implements Filterable {

    private Context mContext;
    private ArrayList<Videdos_api> cat;
    /**
     * Pins the list seen on the first filter; later filters search this, not the narrowed cat.
     */
    private List<Videdos_api> contactListFiltered;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView Vid, Vtime, Vdesc, Vyid, Vthumbnail ;
        public ImageView Vthumb;
        public ProgressBar Vprogressbar ;

        public MyViewHolder(View view) {
            super(view);


            Vid = (TextView)view.findViewById(R.id.Vid);
            Vtime = (TextView)view.findViewById(R.id.Vtime);
            Vdesc = (TextView)view.findViewById(R.id.Vdesc);
            Vyid = (TextView)view.findViewById(R.id.Vyid);
            Vthumbnail = (TextView)view.findViewById(R.id.Vthumbnail);

            Vthumb = (ImageView)view.findViewById(R.id.Vthumb);
            Vprogressbar = (ProgressBar)view.findViewById(R.id.Vprogressbar);
        }
    }

    public Videos_Adapter(Context mContext, ArrayList<Videdos_api> cat) {
        this.mContext = mContext;
        this.cat = cat;

    }

    @Override
    public Videos_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_cardview, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Videos_Adapter.MyViewHolder holder, int position) {

        // Reads cat, which publishResults replaces, so positions refer to the current filtered
        // list.
        Videdos_api videdos_apl = cat.get(position);
        holder.Vid.setText(videdos_apl.getVid());
        holder.Vtime.setText(videdos_apl.getVtime());
        holder.Vdesc.setText(videdos_apl.getVdescription());
        holder.Vyid.setText(videdos_apl.getVyoutubeid());
        holder.Vthumbnail.setText(videdos_apl.getVthumbnail());

        // The thumbnail comes from the YouTube id; the stored thumbnail string is only shown as
        // text.
        String Y_url = "https://img.youtube.com/vi/"+videdos_apl.getVyoutubeid()+"/mqdefault.jpg";
        Glide.with(mContext).load(Y_url).into(holder.Vthumb);
    }

    @Override
    public int getItemCount() {
        return cat.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResult = new FilterResults();
                ArrayList<Videdos_api> tempFilteredList = new ArrayList<>();
                // SEARCH FILTER
                if(contactListFiltered ==null){
                    contactListFiltered =cat;
                }
                if (constraint != null) {
                    if (contactListFiltered!=null &&contactListFiltered.size()>0) {
                        for (final Videdos_api g : contactListFiltered) {
                            // Both sides are lowercased, so the match ignores case; a null
                            // description throws.
                            if (g.getVdescription().toLowerCase(Locale.getDefault()).contains(constraint.toString().toLowerCase(Locale.getDefault())))
                                tempFilteredList.add(g);
                        }
                    }

                    filterResult.values = tempFilteredList;
                } else {
                    // A null constraint restores the full list pinned on the first filter.
                    filterResult.values = contactListFiltered;
                }

                return filterResult;
            }
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the adapter's list outright; the cast holds because both branches store
                // an ArrayList.
                cat = (ArrayList<Videdos_api>) results.values;
                notifyDataSetChanged();
            }
        };

    }
}
