// Stands in for the Google Maps view (com.google.android.gms.maps.MapView and its GoogleMap), which
// is not served here. It is a plain view with the few calls the map control makes: it keeps the
// markers and the polylines (routes) it is given, draws them in a Web Mercator projection around
// its camera, on a plain background (no map tiles), and reports a touched marker to its
// OnMarkerClickListener. There are no pan or zoom gestures.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Where Google Maps throws an IllegalStateException for a bounds camera update before the map has
 * a size, fitBounds here keeps the bounds in pendingBounds and applies them in onSizeChanged; the
 * zoom it picks is a whole number between 0 and 21.
 */
public class MapView extends View
{
	private static final int TILE_SIZE = 256;
	private static final float MAX_ZOOM = 21f;
	private static final float TOUCH_RADIUS_DP = 24f;
	private static final float PIN_RADIUS_DP = 8f;

	public interface OnMarkerClickListener
	{
		boolean onMarkerClick(Marker marker);
	}

	public static final class Marker
	{
		private final double latitude;
		private final double longitude;
		private final String title;
		private final String snippet;
		private final Object tag;

		Marker(double latitude, double longitude, String title, String snippet, Object tag)
		{
			this.latitude = latitude;
			this.longitude = longitude;
			this.title = title;
			this.snippet = snippet;
			this.tag = tag;
		}

		public double getLatitude()
		{
			return latitude;
		}

		public double getLongitude()
		{
			return longitude;
		}

		public String getTitle()
		{
			return title;
		}

		public String getSnippet()
		{
			return snippet;
		}

		public Object getTag()
		{
			return tag;
		}
	}

	public static final class Polyline
	{
		private final double[] points;
		private final int color;

		Polyline(double[] points, int color)
		{
			this.points = points.clone();
			this.color = color;
		}

		/** latitude, longitude, latitude, longitude, ... */
		public double[] getPoints()
		{
			return points.clone();
		}

		public int getColor()
		{
			return color;
		}
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<Polyline> polylines = new ArrayList<Polyline>();
	private OnMarkerClickListener listener = null;

	private double cameraLatitude = 0;
	private double cameraLongitude = 0;
	private float zoom = 2f;
	// bounds to fit once the view has a size (min lat, min lng, max lat, max lng)
	private double[] pendingBounds = null;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MapView(Context context)
	{
		super(context);
		setBackgroundColor(Color.rgb(0xE8, 0xE4, 0xD8));
	}

	public Marker addMarker(double latitude, double longitude, String title, String snippet, Object tag)
	{
		Marker marker = new Marker(latitude, longitude, title, snippet, tag);
		markers.add(marker);
		invalidate();
		return marker;
	}

	public Polyline addPolyline(double[] points, int color)
	{
		Polyline polyline = new Polyline(points, color);
		polylines.add(polyline);
		invalidate();
		return polyline;
	}

	public List<Marker> getMarkers()
	{
		return Collections.unmodifiableList(markers);
	}

	public List<Polyline> getPolylines()
	{
		return Collections.unmodifiableList(polylines);
	}

	public void clear()
	{
		markers.clear();
		polylines.clear();
		invalidate();
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener)
	{
		this.listener = listener;
	}

	public void moveCamera(double latitude, double longitude, float zoom)
	{
		pendingBounds = null;
		cameraLatitude = latitude;
		cameraLongitude = longitude;
		this.zoom = Math.max(0f, Math.min(MAX_ZOOM, zoom));
		invalidate();
	}

	/**
	 * Centres the camera on the points (latitude, longitude pairs) with the largest zoom that shows
	 * them all.
	 */
	public void fitBounds(double[] points)
	{
		if (points.length < 2)
		{
			return;
		}
		double[] bounds = {points[0], points[1], points[0], points[1]};
		for (int i = 0; i + 1 < points.length; i += 2)
		{
			bounds[0] = Math.min(bounds[0], points[i]);
			bounds[1] = Math.min(bounds[1], points[i + 1]);
			bounds[2] = Math.max(bounds[2], points[i]);
			bounds[3] = Math.max(bounds[3], points[i + 1]);
		}
		pendingBounds = bounds;
		applyPendingBounds();
		invalidate();
	}

	private void applyPendingBounds()
	{
		if (pendingBounds == null || getWidth() == 0 || getHeight() == 0)
		{
			return;
		}
		double[] b = pendingBounds;
		pendingBounds = null;
		double x0 = worldX(b[1]);
		double x1 = worldX(b[3]);
		double y0 = worldY(b[2]);
		double y1 = worldY(b[0]);
		cameraLongitude = (b[1] + b[3]) / 2;
		cameraLatitude = latitudeOf((y0 + y1) / 2);
		double margin = 2 * TOUCH_RADIUS_DP * getResources().getDisplayMetrics().density;
		double fitX = (getWidth() - margin) / Math.max(1e-12, (x1 - x0) * TILE_SIZE);
		double fitY = (getHeight() - margin) / Math.max(1e-12, (y1 - y0) * TILE_SIZE);
		zoom = (float) Math.max(0, Math.min(MAX_ZOOM, Math.floor(Math.log(Math.min(fitX, fitY)) / Math.log(2))));
	}

	public double getCameraLatitude()
	{
		return cameraLatitude;
	}

	public double getCameraLongitude()
	{
		return cameraLongitude;
	}

	public float getZoom()
	{
		return zoom;
	}

	// Web Mercator world coordinates in [0, 1]
	private static double worldX(double longitude)
	{
		return (longitude + 180) / 360;
	}

	private static double worldY(double latitude)
	{
		double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
		return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
	}

	private static double latitudeOf(double worldY)
	{
		return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
	}

	/**
	 * Where a point shows in the view, in pixels.
	 */
	public PointF toScreenLocation(double latitude, double longitude)
	{
		double scale = TILE_SIZE * Math.pow(2, zoom);
		return new PointF((float) ((worldX(longitude) - worldX(cameraLongitude)) * scale + getWidth() / 2.0),
				(float) ((worldY(latitude) - worldY(cameraLatitude)) * scale + getHeight() / 2.0));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		applyPendingBounds();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		float density = getResources().getDisplayMetrics().density;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4 * density);
		for (Polyline polyline : polylines)
		{
			Path path = new Path();
			for (int i = 0; i + 1 < polyline.points.length; i += 2)
			{
				PointF p = toScreenLocation(polyline.points[i], polyline.points[i + 1]);
				if (i == 0)
				{
					path.moveTo(p.x, p.y);
				}
				else
				{
					path.lineTo(p.x, p.y);
				}
			}
			paint.setColor(polyline.color);
			canvas.drawPath(path, paint);
		}
		paint.setTextSize(12 * density);
		for (Marker marker : markers)
		{
			PointF p = toScreenLocation(marker.latitude, marker.longitude);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
			canvas.drawCircle(p.x, p.y, PIN_RADIUS_DP * density, paint);
			if (marker.title != null)
			{
				paint.setColor(Color.BLACK);
				canvas.drawText(marker.title, p.x + PIN_RADIUS_DP * density * 1.5f, p.y, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
		{
			return true;
		}
		if (event.getActionMasked() != MotionEvent.ACTION_UP)
		{
			return super.onTouchEvent(event);
		}
		Marker touched = null;
		double best = TOUCH_RADIUS_DP * getResources().getDisplayMetrics().density;
		for (Marker marker : markers)
		{
			PointF p = toScreenLocation(marker.latitude, marker.longitude);
			double distance = Math.hypot(p.x - event.getX(), p.y - event.getY());
			if (distance <= best)
			{
				best = distance;
				touched = marker;
			}
		}
		if (touched != null && listener != null)
		{
			// The listener's answer is ignored: in Google Maps a false return also centres the
			// camera on the marker and opens its info window, which never happens here.
			listener.onMarkerClick(touched);
		}
		return true;
	}
}
