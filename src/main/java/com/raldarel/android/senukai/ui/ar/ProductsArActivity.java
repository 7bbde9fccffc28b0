/*
 * Shows an AR scene where each tap on a detected plane places the product's 3D model with a
 * floating info panel above it. On creation it reads the product from the intent, loads the model
 * through the presenter's stream loader and inflates the info layout, and keeps both renderables
 * once both loads finish; a failure shows a toast and asks the presenter to invalidate the model
 * URL. Each placed panel is recorded in infoNodes so the toggle icon can show or hide them all
 * together. The details button goes through the presenter, which calls back openProduct.
 */
package com.raldarel.android.senukai.ui.ar;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.ar.core.Anchor;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.collision.Box;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.ux.ArFragment;
import com.google.ar.sceneform.ux.TransformableNode;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarMvpActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.ar.ARProduct;
import com.raldarel.android.senukai.ui.products.ProductActivity;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/**
 * API 24 is required because the loading in onCreate uses CompletableFuture, which Android
 * provides from that level.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
public class ProductsArActivity extends BaseToolbarMvpActivity<ProductsArView, ProductsArPresenter>
    implements ProductsArView
{
    public Lazy<ProductsArPresenter> lazyPresenter;

    public ArFragment arFragment;
    public ARInjection.Component component;
    /**
     * Null until both load futures complete; onPlaneTapped refuses to place anything while this or
     * infoRenderable is null.
     */
    public ModelRenderable modelRenderable;
    /**
     * Every info node created by a tap, kept so toggleInfo can apply the visibility flag to all of
     * them.
     */
    public final List<Node> infoNodes = new ArrayList<>();
    public ImageView infoIcon;
    /**
     * Shared visibility flag, applied to each new info node when created and flipped by
     * toggleInfo; starts true so panels are shown.
     */
    public boolean infoVisible = true;
    public ViewRenderable infoRenderable;

    /**
     * Places the panel as a child of the model node, so it follows the model when the user drags
     * or rotates it.
     */
    private Node createInfoNode(Node parent, Renderable model, Plane plane, ARProduct product)
    {
        boolean isDownwardFacingPlane = plane.getType() == Plane.Type.HORIZONTAL_DOWNWARD_FACING;
        // Downward-facing planes get a 0.3 gap above the model instead of the usual 0.15.
        float yShift = isDownwardFacingPlane ? 0.3f : 0.15f;
        float xShift = 0f;
        float zShift = 0f;

        Node node = new Node();
        node.setParent(parent);
        node.setRenderable(model);

        // Height is the parent's collision box height plus the shift, e.g. a box 0.5 tall on a
        // floor plane puts the panel at y = 0.65 in the model's local space.
        node.setLocalPosition(new Vector3(
            xShift,
            getNodeBox(parent).getSize().y + yShift,
            zShift
        ));

        if (isDownwardFacingPlane)
        {
            node.setLocalRotation(Quaternion.axisAngle(new Vector3(1f, 0f, 0f), 180f));
        }

        // The flat panel should not throw a shadow into the scene.
        node.getRenderable().setShadowCaster(false);

        // Applies the current flag so a panel created while info is hidden starts hidden.
        toggleInfoView(node);

        // Every info node shares the single infoRenderable and so the same view: the title and
        // listener set here replace those from earlier taps and show on every panel.
        final View dialogView = infoRenderable.getView();
        TextView title = dialogView.findViewById(R.id.ar_view_info_title);
        Button detailsButton = dialogView.findViewById(R.id.ar_view_info_button);

        title.setText(product.getName());

        Drawable d = detailsButton.getBackground();
        // 160 of 255 makes the button background partly see-through.
        d.setAlpha(160);

        detailsButton.setOnClickListener(v -> onDetailsButtonClick(product, v));

        return node;
    }

    /**
     * A TransformableNode lets the user move and rotate the model through the fragment's gesture
     * system; select makes it the node those gestures act on.
     */
    private Node createModelNode(Node parent, Renderable model)
    {
        TransformableNode node = new TransformableNode(arFragment.getTransformationSystem());
        disableScale(node);
        node.setParent(parent);
        node.setRenderable(model);
        node.select();
        return node;
    }

    /**
     * Builds the chain scene, anchor node, model node, info node, and records the info node for
     * toggling.
     */
    private Node createObjectNode(Anchor anchor, Plane plane, ModelRenderable modelRenderable, ViewRenderable viewRenderable, ARProduct product)
    {
        AnchorNode anchorNode = new AnchorNode(anchor);
        anchorNode.setParent(arFragment.getArSceneView().getScene());
        Node node = createModelNode(anchorNode, modelRenderable);
        final Node infoNode = createInfoNode(node, viewRenderable, plane, product);
        infoNodes.add(infoNode);
        return anchorNode;
    }

    /**
     * Pinning the scale range to 0.99–1.01 keeps pinch gestures from resizing the model
     * noticeably.
     */
    private void disableScale(TransformableNode node)
    {
        node.getScaleController().setMaxScale(1.01f);
        node.getScaleController().setMinScale(0.99f);
    }

    /**
     * Expects the renderable's collision shape to be a Box; any other shape makes this cast throw
     * ClassCastException.
     */
    private Box getNodeBox(Node node)
    {
        return (Box) node.getRenderable().getCollisionShape();
    }

    /**
     * Builds the component once and caches it, linking the application component with this
     * activity's module.
     */
    @Override public BaseActivityComponent getComponent()
    {
        if (component == null)
        {
            component = DaggerARInjection_Component.builder()
                .applicationComponent(getSenukaiApplication().component())
                .activityModule(new ActivityModule(this))
                .build();
        }
        return component;
    }

    @Override public void injectComponent(BaseActivityComponent component)
    {
        ((ARInjection.Component) component).inject(this);
    }

    /**
     * The presenter logs the click and, if this view is attached, calls back openProduct.
     */
    private void onDetailsButtonClick(ARProduct product, View v)
    {
        presenter.onItemDetailsClick(product);
    }

    public static void onInfoToggleClick(ProductsArActivity activity, View view)
    {
        activity.onInfoToggleClick(view);
    }

    private void onInfoToggleClick(View view)
    {
        toggleInfo();
    }

    /**
     * Returns a null Void so it fits the Function that exceptionally expects, leaving the
     * resulting future completed normally.
     */
    private Void onModelLoadError(ARProduct product, Throwable throwable)
    {
        showModelError();
        presenter.invalidate(product.getRenderableUrl());
        return null;
    }

    /**
     * Taps that arrive before loading finishes, or after it failed, only show the error toast.
     */
    private void onPlaneTapped(ARProduct product, HitResult hitResult, Plane plane, MotionEvent motionEvent)
    {
        if (modelRenderable == null || infoRenderable == null)
        {
            showModelError();
            return;
        }
        // Create an anchor at the plane hit and attach the model node to it
        Anchor anchor = hitResult.createAnchor();
        createObjectNode(anchor, plane, modelRenderable, infoRenderable, product);
    }

    /**
     * The presenter is used below, so the super call must run first to create it.
     */
    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_products);

        infoIcon = findViewById(R.id.ar_info_toggle);
        infoIcon.setOnClickListener(view -> onInfoToggleClick(view));

        arFragment = (ArFragment) getSupportFragmentManager().findFragmentById(R.id.ar_sceneform_fragment);
        // The key must match createIntent; a missing extra leaves product null and the next
        // statement throws.
        ARProduct product = (ARProduct) getIntent().getParcelableExtra("extra.ear.product");

        // The source is a Callable from the presenter, so the model stream is opened only when the
        // builder calls it.
        CompletableFuture<ModelRenderable> modelFuture = ModelRenderable.builder()
            .setSource(this, presenter.load(product.getRenderableUrl()))
            .build();
        CompletableFuture<ViewRenderable> viewFuture = ViewRenderable.builder()
            .setView(this, R.layout.view_ar_dialog)
            .build();

        // allOf completes once both loads are done, so the get calls below return at once; if
        // either load fails, thenAccept is skipped and exceptionally reports the error.
        CompletableFuture.allOf(modelFuture, viewFuture)
            .thenAccept((Void annoying) -> {
                try
                {
                    modelRenderable = modelFuture.get();
                    infoRenderable = viewFuture.get();
                }
                catch (ExecutionException e)
                {
                    e.printStackTrace();
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            })
            .exceptionally(throwable -> onModelLoadError(product, throwable));

        // Registered right away, so early taps reach the null check in onPlaneTapped.
        arFragment.setOnTapArPlaneListener((HitResult hitResult, Plane plane, MotionEvent motionEvent) -> {
            onPlaneTapped(product, hitResult, plane, motionEvent);
        });
    }

    /**
     * REORDER_TO_FRONT brings an existing product screen to the front instead of stacking a new
     * one.
     */
    @Override public void openProduct(long id)
    {
        startActivity(ProductActivity.createIntent(getContext(), id)
                          .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    private void showModelError()
    {
        Toast toast = Toast.makeText(this, "Unable to load andy renderable", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }

    /**
     * Flips the shared flag, swaps the icon to match, then applies the flag to every stored panel.
     */
    private void toggleInfo()
    {
        infoVisible = !infoVisible;
        infoIcon.setImageResource(infoVisible ? R.drawable.ic_segment_visible : R.drawable.ic_segment_hidden);

        for (Node node : infoNodes)
        {
            toggleInfoView(node);
        }
    }

    private void toggleInfoView(Node node)
    {
        node.setEnabled(infoVisible);
    }

    @NonNull @Override public ProductsArPresenter createPresenter()
    {
        // The injected Lazy caches its value, so each call returns the same presenter.
        return lazyPresenter.get();
    }

    /**
     * Puts the product under the key onCreate reads back.
     */
    public static Intent createIntent(Context context, ARProduct product)
    {
        Intent intent = new Intent(context, ProductsArActivity.class);
        intent.putExtra("extra.ear.product", product);
        return intent;
    }
}
