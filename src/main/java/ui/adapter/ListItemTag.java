package ui.adapter;

/* Marker type passed to the view holder constructors */
public class ListItemTag {
}
